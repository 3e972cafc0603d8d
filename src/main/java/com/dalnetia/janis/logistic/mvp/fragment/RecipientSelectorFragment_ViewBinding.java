/*
 * Attaches RecipientSelectorFragment's FAB and receiver list to the fab and list views, and throws
 * if either is missing or of the wrong type. unbind nulls both fields. No click listener is set in
 * this binding.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.JanisFAB;

public class RecipientSelectorFragment_ViewBinding implements Unbinder {
  private RecipientSelectorFragment target;

  @UiThread
  public RecipientSelectorFragment_ViewBinding(RecipientSelectorFragment target, View source) {
    this.target = target;

    target.janisFAB = Utils.castView(Utils.findRequiredView(source, R.id.fab, "field 'janisFAB'"), R.id.fab, "field 'janisFAB'", JanisFAB.class);
    target.list = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipientSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    // onFabClicked uses janisFAB, so it throws after this.
    target.janisFAB = null;
    target.list = null;
  }
}
