/*
 * Compound view that shows a payment's name and amount in bound text views, and has a container
 * that can be hidden or shown as a whole.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

public class OrderPayments extends FrameLayout {

  @BindView(R.id.linearLayout_order_payments) public LinearLayout linearLayout_order_payments;
  @BindView(R.id.paymentName) public TextView paymentName;
  @BindView(R.id.paymentAmount) public TextView paymentAmount;

  public OrderPayments(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflate before binding so that all three ids can be found.
    inflate(context, R.layout.view_order_payments, this);
    ButterKnife.bind(this, this);
  }

  public void setPaymentAmount(String text) {
    paymentAmount.setText(text);
  }

  public void setPaymentName(String text) {
    paymentName.setText(text);
  }

  public void setPaymentsVisible(boolean value) {
    // GONE collapses the container so it takes no layout space. The name and amount setters still
    // write their text while it is hidden.
    linearLayout_order_payments.setVisibility(value ? VISIBLE : GONE);
  }

}
