/*
 * Compound view that inflates the address layout into itself and shows one address string in a
 * bound text view.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

public class OrderAddress extends FrameLayout {

  @BindView(R.id.address_name) public TextView address;

  public OrderAddress(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Must come before binding so the address view exists when it is looked up.
    inflate(context, R.layout.view_order_address, this);
    ButterKnife.bind(this, this);
  }

  public void setAddress(String text) {
    address.setText(text);
  }

}
