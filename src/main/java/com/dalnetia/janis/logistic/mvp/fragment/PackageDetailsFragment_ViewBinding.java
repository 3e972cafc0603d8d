/*
 * Attaches PackageDetailsFragment's header and list fields to the views with IDs title and list,
 * and throws if either is missing or of another type. unbind clears both fields and throws if
 * called a second time.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.PackageDetails;

public class PackageDetailsFragment_ViewBinding implements Unbinder {
  private PackageDetailsFragment target;

  @UiThread
  public PackageDetailsFragment_ViewBinding(PackageDetailsFragment target, View source) {
    this.target = target;

    // The title view must be the custom PackageDetails type, not a plain text view, or castView
    // throws.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", PackageDetails.class);
    target.list = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackageDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list = null;
  }
}
