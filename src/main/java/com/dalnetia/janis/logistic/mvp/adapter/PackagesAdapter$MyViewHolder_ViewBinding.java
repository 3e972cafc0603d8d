/*
 * Binds the icon, label and quantity views of a package row to PackagesAdapter.MyViewHolder,
 * looking each one up by id and checking its type, and clears them again on unbind.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class PackagesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PackagesAdapter.MyViewHolder target;

  public PackagesAdapter$MyViewHolder_ViewBinding(PackagesAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails at bind time with the field name in the message.
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
    target.label = Utils.castView(Utils.findRequiredView(source, R.id.label, "field 'label'"), R.id.label, "field 'label'", TextView.class);
    target.quantity = Utils.castView(Utils.findRequiredView(source, R.id.quantity, "field 'quantity'"), R.id.quantity, "field 'quantity'", TextView.class);
  }

  @Override
  public void unbind() {
    PackagesAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a second unbind fail instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
    target.quantity = null;
  }
}
