/*
 * Fills MotivesAdapter.MyViewHolder's chevron and name fields from a row view and clears them on
 * unbind. The lookup throws when an id is missing or has the wrong type, and unbind throws on a
 * second call.
 */
package com.dalnetia.janis.logistic.mvp.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class MotivesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MotivesAdapter.MyViewHolder target;

  public MotivesAdapter$MyViewHolder_ViewBinding(MotivesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.chevron = Utils.castView(Utils.findRequiredView(source, R.id.chevron, "field 'chevron'"), R.id.chevron, "field 'chevron'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MotivesAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chevron = null;
    target.name = null;
  }
}
