/*
 * Attaches OrderConfirmationActivity's toolbar field to the TravelToolbar found under the given
 * root view, and clears that field again on unbind.
 */
package com.dalnetia.janis.logistic.mvp.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.TravelToolbar;

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  private OrderConfirmationActivity target;

  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView throws when the view with this id is not a TravelToolbar.
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", TravelToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmationActivity target = this.target;
    // The first call nulls target, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
