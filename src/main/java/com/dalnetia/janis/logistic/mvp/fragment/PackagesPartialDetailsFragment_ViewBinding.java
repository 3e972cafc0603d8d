/*
 * Attaches PackagesPartialDetailsFragment's list, title, details counter and FAB to the views with
 * the matching IDs, and throws if any is missing or of the wrong type. unbind nulls all four
 * fields.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;
import com.dalnetia.janis.logistic.mvp.view.PackageDetails;

public class PackagesPartialDetailsFragment_ViewBinding implements Unbinder {
  private PackagesPartialDetailsFragment target;

  @UiThread
  public PackagesPartialDetailsFragment_ViewBinding(PackagesPartialDetailsFragment target,
      View source) {
    this.target = target;

    target.list = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", RecyclerView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.details = Utils.castView(Utils.findRequiredView(source, R.id.details, "field 'details'"), R.id.details, "field 'details'", PackageDetails.class);
    // Only the field is assigned here; no click listener is attached to the FAB in this binding.
    target.fab = Utils.castView(Utils.findRequiredView(source, R.id.fab, "field 'fab'"), R.id.fab, "field 'fab'", JanisFAB.class);
  }

  @Override
  public void unbind() {
    PackagesPartialDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw IllegalStateException, so unbind must be
    // called exactly once.
    this.target = null;

    target.list = null;
    target.title = null;
    target.details = null;
    target.fab = null;
  }
}
