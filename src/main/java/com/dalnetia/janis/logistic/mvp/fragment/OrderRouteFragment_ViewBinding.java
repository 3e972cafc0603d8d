/*
 * Connects OrderRouteFragment's three text fields to the views with the matching IDs in an
 * inflated layout, and disconnects them again. The constructor fills the fields at once, and
 * unbind nulls them and can be called only once.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class OrderRouteFragment_ViewBinding implements Unbinder {
  private OrderRouteFragment target;

  @UiThread
  public OrderRouteFragment_ViewBinding(OrderRouteFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the ID is absent from source, and castView throws if the view is
    // not a TextView. A layout that lacks any of the three views therefore fails here rather than
    // at the first show call.
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
    target.distance = Utils.castView(Utils.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRouteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.time = null;
    target.distance = null;
  }
}
