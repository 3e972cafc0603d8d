/*
 * Attaches debouncing click listeners to the ok and go to settings buttons, calling onDismiss and
 * onGoToSettings. No dialog fields are bound, so unbind only clears target and detaches the two
 * listeners, and it throws if called a second time.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemindGpsDialog_ViewBinding implements Unbinder {
  private RemindGpsDialog target;

  private View view7f08008d;

  private View view7f080127;

  public RemindGpsDialog_ViewBinding(RemindGpsDialog target, View source) {
    this.target = target;

    View view;
    // The description names only the method because no field is bound to this view; it appears in
    // the error when the id is missing.
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onDismiss'");
    view7f08008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_settings, "method 'onGoToSettings'");
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToSettings();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08008d.setOnClickListener(null);
    view7f08008d = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
  }
}
