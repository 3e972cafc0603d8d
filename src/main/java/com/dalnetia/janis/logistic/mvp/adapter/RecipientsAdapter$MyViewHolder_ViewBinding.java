/*
 * Binds the name TextView of a RecipientsAdapter row holder to the view with id name under source,
 * and throws if that view is missing or is not a TextView. unbind nulls the field, and a second
 * call throws because target is already null.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class RecipientsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecipientsAdapter.MyViewHolder target;

  public RecipientsAdapter$MyViewHolder_ViewBinding(RecipientsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipientsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
