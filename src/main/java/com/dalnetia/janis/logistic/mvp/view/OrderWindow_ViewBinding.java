/*
 * Binds the delivery-window, time and distance text views of an OrderWindow from a source view,
 * and nulls them on an unbind that may run only once.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class OrderWindow_ViewBinding implements Unbinder {

  private OrderWindow target;

  public OrderWindow_ViewBinding(OrderWindow target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing from source
    // or the view found is not a TextView.
    target.deliveryWindow = Utils.castView(
        Utils.findRequiredView(source, R.id.delivery_window, "field 'deliveryWindow'"),
        R.id.delivery_window, "field 'deliveryWindow'", TextView.class);
    target.time = Utils.castView(
        Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'",
        TextView.class);
    target.distance = Utils.castView(
        Utils.findRequiredView(source, R.id.distance, "field 'distance'"), R.id.distance, "field 'distance'",
        TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind throw.
    OrderWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryWindow = null;
    target.time = null;
    target.distance = null;
  }
}
