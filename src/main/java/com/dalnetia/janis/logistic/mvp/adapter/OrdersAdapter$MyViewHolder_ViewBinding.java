/*
 * Binds the views of one order row to the fields of OrdersAdapter.MyViewHolder and clears them
 * again later. ButterKnife.bind in the holder's constructor finds this class by name and runs its
 * constructor. The constructor looks up each view by id in the inflated item, checks its type, and
 * loads two background drawables from the item's context. unbind may run only once, after
 * construction.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.OrderAddress;
import com.dalnetia.janis.logistic.mvp.view.OrderPayments;
import com.dalnetia.janis.logistic.mvp.view.OrderReceiver;
import com.dalnetia.janis.logistic.mvp.view.OrderStatus;
import com.dalnetia.janis.logistic.mvp.view.OrderWindow;

public class OrdersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrdersAdapter.MyViewHolder target;

  public OrdersAdapter$MyViewHolder_ViewBinding(OrdersAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the field if the layout lacks the id, and
    // castView fails if the view is not of the expected class, so the layout and the holder must
    // stay in step.
    target.status = Utils.castView(Utils.findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'", OrderStatus.class);
    target.orderIdText = Utils.castView(Utils.findRequiredView(source, R.id.text_route_id, "field 'orderIdText'"), R.id.text_route_id, "field 'orderIdText'", TextView.class);
    target.receiver = Utils.castView(Utils.findRequiredView(source, R.id.receiver, "field 'receiver'"), R.id.receiver, "field 'receiver'", OrderReceiver.class);
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", OrderAddress.class);
    target.window = Utils.castView(Utils.findRequiredView(source, R.id.window, "field 'window'"), R.id.window, "field 'window'", OrderWindow.class);
    target.payments = Utils.castView(Utils.findRequiredView(source, R.id.payments, "field 'payments'"), R.id.payments, "field 'payments'", OrderPayments.class);
    // The indicator stays a plain View, so no cast is needed.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");

    Context context = source.getContext();
    target.normalBackground = context.getDrawable(R.drawable.background_item_order);
    target.roundedBlueBackground = context.getDrawable(R.drawable.rounded_border_blue);
  }

  @Override
  public void unbind() {
    OrdersAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.orderIdText = null;
    target.receiver = null;
    target.address = null;
    target.window = null;
    target.payments = null;
    target.indicator = null;
  }
}
