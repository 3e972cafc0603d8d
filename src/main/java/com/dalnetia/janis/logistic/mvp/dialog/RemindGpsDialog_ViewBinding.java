package com.dalnetia.janis.logistic.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import e.b.b;
import e.b.c_2;

public class RemindGpsDialog_ViewBinding implements Unbinder {
  private RemindGpsDialog target;

  private View view7f08008d;

  private View view7f080127;

  /**
   * Only click wiring, no fields; the layout must contain button_ok and go_to_settings.
   */
  public RemindGpsDialog_ViewBinding(RemindGpsDialog target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.button_ok, "method 'onDismiss'");
    view7f08008d = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onDismiss();
      }
    });
    view = c_2.b(source, R.id.go_to_settings, "method 'onGoToSettings'");
    view7f080127 = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onGoToSettings();
      }
    });
  }
}
