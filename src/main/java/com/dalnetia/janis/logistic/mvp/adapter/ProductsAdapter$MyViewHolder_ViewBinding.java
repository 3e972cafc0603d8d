/*
 * Binds the four view fields of a ProductsAdapter row holder to the product_id, quantity, name and
 * image views of its layout, and clears them in unbind. Each lookup throws if the id is absent
 * under source or if the view is not of the expected class. unbind works once and throws on any
 * later call because target is already null.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class ProductsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.MyViewHolder target;

  public ProductsAdapter$MyViewHolder_ViewBinding(ProductsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.productId = Utils.castView(Utils.findRequiredView(source, R.id.product_id, "field 'productId'"), R.id.product_id, "field 'productId'", TextView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productId = null;
    target.quantity = null;
    target.name = null;
    target.image = null;
  }
}
