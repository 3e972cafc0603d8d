/*
 * Binds the icon, the status label and the order-id label of an OrderStatus from a source view,
 * and clears them on unbind.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class OrderStatus_ViewBinding implements Unbinder {

  private OrderStatus target;

  public OrderStatus_ViewBinding(OrderStatus target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing from source
    // or the view has the wrong class.
    target.iconImage = Utils.castView(Utils.findRequiredView(source, R.id.image_icon, "field 'iconImage'"),
        R.id.image_icon, "field 'iconImage'", ImageView.class);
    target.statusText = Utils.castView(Utils.findRequiredView(source, R.id.text_status, "field 'statusText'"),
        R.id.text_status, "field 'statusText'", TextView.class);
    target.orderIdText = Utils.castView(Utils.findRequiredView(source, R.id.text_route_id, "field 'orderIdText'"),
        R.id.text_route_id, "field 'orderIdText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Setting target to null first makes a repeated unbind throw instead of clearing the fields
    // twice.
    OrderStatus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImage = null;
    target.statusText = null;
    target.orderIdText = null;
  }
}
