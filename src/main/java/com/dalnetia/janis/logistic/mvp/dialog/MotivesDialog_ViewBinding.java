package com.dalnetia.janis.logistic.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import e.b.b;
import e.b.c_2;

/**
 * Looks up the dialog's views in source by id and wires clicks on accept, back and close to the
 * dialog.
 */
public class MotivesDialog_ViewBinding implements Unbinder {
  private MotivesDialog target;

  /**
   * References to the views that received click listeners, kept next to target.
   */
  private View view7f08007b;

  private View view7f080066;

  private View view7f0800b6;

  public MotivesDialog_ViewBinding(MotivesDialog target, View source) {
    this.target = target;

    View view;
    target.title = c_2.a(c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    view = c_2.b(source, R.id.button, "field 'button' and method 'onAcceptClicked'");
    target.button = c_2.a(view, R.id.button, "field 'button'", Button.class);
    view7f08007b = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onAcceptClicked();
      }
    });
    view = c_2.b(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = c_2.a(view, R.id.back, "field 'back'", ImageButton.class);
    view7f080066 = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onBackClicked();
      }
    });
    // Close has no handler on the dialog. It calls Q0(false, false) directly, so unlike accept no
    // listener is notified.
    view = c_2.b(source, R.id.close, "field 'close' and method 'onCloseClicked'");
    target.close = c_2.a(view, R.id.close, "field 'close'", ImageButton.class);
    view7f0800b6 = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.Q0(false, false);
      }
    });
    target.list = c_2.a(c_2.b(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", RecyclerView.class);
  }
}
