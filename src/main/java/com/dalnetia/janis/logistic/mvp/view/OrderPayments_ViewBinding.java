/*
 * Looks up the container and the two text views of an OrderPayments by id, casting each to its
 * field's type. unbind nulls them, and it may be called only once.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class OrderPayments_ViewBinding implements Unbinder {

  private OrderPayments target;

  public OrderPayments_ViewBinding(OrderPayments target, View source) {
    this.target = target;

    // The container must be a LinearLayout and the labels TextViews; a missing id or a view of the
    // wrong class throws IllegalStateException naming the field.
    target.linearLayout_order_payments = Utils.castView(
        Utils.findRequiredView(source, R.id.linearLayout_order_payments, "field 'linearLayout_order_payments'"),
        R.id.linearLayout_order_payments, "field 'linearLayout_order_payments'",
        LinearLayout.class);
    target.paymentName = Utils.castView(
        Utils.findRequiredView(source, R.id.paymentName, "field 'paymentName'"), R.id.paymentName,
        "field 'paymentName'", TextView.class);
    target.paymentAmount = Utils.castView(
        Utils.findRequiredView(source, R.id.paymentAmount, "field 'paymentAmount'"), R.id.paymentAmount,
        "field 'paymentAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first turns any later unbind into the exception below.
    OrderPayments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_order_payments = null;
    target.paymentName = null;
    target.paymentAmount = null;
  }
}
