/*
 * Binds the three count text views of an OrderSummary from a source view, and nulls them on an
 * unbind that may run only once.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class OrderSummary_ViewBinding implements Unbinder {

  private OrderSummary target;

  public OrderSummary_ViewBinding(OrderSummary target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing from source
    // or the view found is not a TextView.
    target.basketCount = Utils.castView(
        Utils.findRequiredView(source, R.id.basket_count, "field 'basketCount'"), R.id.basket_count,
        "field 'basketCount'", TextView.class);
    target.basketItemCount = Utils.castView(
        Utils.findRequiredView(source, R.id.basket_item_count, "field 'basketItemCount'"),
        R.id.basket_item_count, "field 'basketItemCount'", TextView.class);
    target.itemCount = Utils.castView(
        Utils.findRequiredView(source, R.id.item_count, "field 'itemCount'"), R.id.item_count,
        "field 'itemCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // With target already null, this throws, so a binding cannot be released twice.
    OrderSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basketCount = null;
    target.basketItemCount = null;
    target.itemCount = null;
  }
}
