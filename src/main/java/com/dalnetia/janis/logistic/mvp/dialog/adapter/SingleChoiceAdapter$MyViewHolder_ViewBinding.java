/*
 * Fills SingleChoiceAdapter.MyViewHolder's name field from a row view and clears it on unbind. The
 * lookup throws if the id is missing or not a TextView, and a second unbind throws.
 */
package com.dalnetia.janis.logistic.mvp.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class SingleChoiceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SingleChoiceAdapter.MyViewHolder target;

  public SingleChoiceAdapter$MyViewHolder_ViewBinding(SingleChoiceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleChoiceAdapter.MyViewHolder target = this.target;
    // A null target marks bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
