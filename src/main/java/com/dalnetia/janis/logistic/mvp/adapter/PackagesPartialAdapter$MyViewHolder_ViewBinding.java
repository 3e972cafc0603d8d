/*
 * Binds the five view fields of a PackagesPartialAdapter row holder to the views in its layout,
 * and clears them again in unbind. ButterKnife.bind in the holder's constructor reaches this
 * constructor. The constructor looks up each id under source. unbind nulls the same fields and
 * works only once: a second call throws because target is already null.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class PackagesPartialAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PackagesPartialAdapter.MyViewHolder target;

  public PackagesPartialAdapter$MyViewHolder_ViewBinding(PackagesPartialAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view found is not of the given class. The quoted text names the field in those error
    // messages.
    target.selector = Utils.castView(Utils.findRequiredView(source, R.id.selector, "field 'selector'"), R.id.selector, "field 'selector'", ImageView.class);
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", TextView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
    target.chevron = Utils.castView(Utils.findRequiredView(source, R.id.chevron, "field 'chevron'"), R.id.chevron, "field 'chevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    PackagesPartialAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selector = null;
    target.icon = null;
    target.label = null;
    target.quantity = null;
    target.chevron = null;
  }
}
