/*
 * Binds the address text view of an OrderAddress from a source view and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class OrderAddress_ViewBinding implements Unbinder {

  private OrderAddress target;

  public OrderAddress_ViewBinding(OrderAddress target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing from source or the view
    // found is not a TextView.
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address_name, "field 'address'"),
        R.id.address_name, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
  }
}
