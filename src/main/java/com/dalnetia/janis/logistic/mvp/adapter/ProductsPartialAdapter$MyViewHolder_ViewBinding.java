/*
 * Binds the seven view fields of a ProductsPartialAdapter row holder to its layout's views,
 * including the selector, the motive_container frame and the motiveType text, and clears them in
 * unbind. Each lookup throws if the id is absent under source or if the view is not of the
 * expected class, so a layout lacking any of these ids cannot be bound. unbind runs once; a second
 * call throws because target is already null.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class ProductsPartialAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProductsPartialAdapter.MyViewHolder target;

  public ProductsPartialAdapter$MyViewHolder_ViewBinding(ProductsPartialAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.productId = Utils.castView(Utils.findRequiredView(source, R.id.product_id, "field 'productId'"), R.id.product_id, "field 'productId'", TextView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.selector = Utils.castView(Utils.findRequiredView(source, R.id.selector, "field 'selector'"), R.id.selector, "field 'selector'", ImageView.class);
    target.motiveContainer = Utils.castView(Utils.findRequiredView(source, R.id.motive_container, "field 'motiveContainer'"), R.id.motive_container, "field 'motiveContainer'", FrameLayout.class);
    // The field is named motive but reads the view whose id is motiveType. The quoted name is the
    // field's name and appears only in error text.
    target.motive = Utils.castView(Utils.findRequiredView(source, R.id.motiveType, "field 'motive'"), R.id.motiveType, "field 'motive'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsPartialAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productId = null;
    target.quantity = null;
    target.name = null;
    target.image = null;
    target.selector = null;
    target.motiveContainer = null;
    target.motive = null;
  }
}
