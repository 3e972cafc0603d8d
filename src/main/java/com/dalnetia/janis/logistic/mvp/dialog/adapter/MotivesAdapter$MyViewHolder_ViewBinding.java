package com.dalnetia.janis.logistic.mvp.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import e.b.c_2;

/**
 * Binds chevron and name, whose ids must both exist in item_motive.
 */
public class MotivesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MotivesAdapter.MyViewHolder target;

  public MotivesAdapter$MyViewHolder_ViewBinding(MotivesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.chevron = c_2.a(c_2.b(source, R.id.chevron, "field 'chevron'"), R.id.chevron, "field 'chevron'", ImageView.class);
    target.name = c_2.a(c_2.b(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
  }
}
