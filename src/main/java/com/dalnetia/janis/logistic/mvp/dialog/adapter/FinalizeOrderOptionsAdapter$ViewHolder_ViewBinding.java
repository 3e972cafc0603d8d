package com.dalnetia.janis.logistic.mvp.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import e.b.c_2;

/**
 * Binds nameView and radioView by the ids name and radio, which must both exist in
 * item_finalize_order.
 */
public class FinalizeOrderOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FinalizeOrderOptionsAdapter.ViewHolder target;

  public FinalizeOrderOptionsAdapter$ViewHolder_ViewBinding(FinalizeOrderOptionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The adapter's enabled check reads nameView, so this field must be bound before any click.
    target.nameView = c_2.a(c_2.b(source, R.id.name, "field 'nameView'"), R.id.name, "field 'nameView'", TextView.class);
    target.radioView = c_2.a(c_2.b(source, R.id.radio, "field 'radioView'"), R.id.radio, "field 'radioView'", ImageView.class);
  }
}
