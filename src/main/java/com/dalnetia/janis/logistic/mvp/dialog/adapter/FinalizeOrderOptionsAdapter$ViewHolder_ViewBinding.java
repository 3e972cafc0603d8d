/*
 * Fills FinalizeOrderOptionsAdapter.ViewHolder's name and radio fields from a row view and clears
 * them again on unbind. The constructor throws if either id is missing or has the wrong view type.
 * unbind throws when called a second time.
 */
package com.dalnetia.janis.logistic.mvp.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class FinalizeOrderOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinalizeOrderOptionsAdapter.ViewHolder target;

  public FinalizeOrderOptionsAdapter$ViewHolder_ViewBinding(FinalizeOrderOptionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameView = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'nameView'"), R.id.name, "field 'nameView'", TextView.class);
    target.radioView = Utils.castView(Utils.findRequiredView(source, R.id.radio, "field 'radioView'"), R.id.radio, "field 'radioView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FinalizeOrderOptionsAdapter.ViewHolder target = this.target;
    // A cleared target marks that this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.radioView = null;
  }
}
