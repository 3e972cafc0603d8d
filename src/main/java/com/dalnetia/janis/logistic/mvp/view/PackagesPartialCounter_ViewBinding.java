/*
 * Connects a PackagesPartialCounter to its three counter TextViews by id and clears those fields
 * on unbind; it attaches no click listeners.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class PackagesPartialCounter_ViewBinding implements Unbinder {
  private PackagesPartialCounter target;

  public PackagesPartialCounter_ViewBinding(PackagesPartialCounter target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing from source or is not a
    // TextView, so the layout and the fields must match.
    target.basketsCounter = Utils.castView(Utils.findRequiredView(source, R.id.baskets_counter, "field 'basketsCounter'"), R.id.baskets_counter, "field 'basketsCounter'", TextView.class);
    target.basketsPartialCounter = Utils.castView(Utils.findRequiredView(source, R.id.baskets_partial_counter, "field 'basketsPartialCounter'"), R.id.baskets_partial_counter, "field 'basketsPartialCounter'", TextView.class);
    target.productsCounter = Utils.castView(Utils.findRequiredView(source, R.id.products_counter, "field 'productsCounter'"), R.id.products_counter, "field 'productsCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    PackagesPartialCounter target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basketsCounter = null;
    target.basketsPartialCounter = null;
    target.productsCounter = null;
  }

}
