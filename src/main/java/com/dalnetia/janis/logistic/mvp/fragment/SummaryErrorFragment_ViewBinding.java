/*
 * Wires the error screen's back and retry buttons and binds no fields. Back asks the hosting
 * SummaryActivity to remove the error fragment. unbind clears the target and detaches both
 * listeners, and it throws on a second call.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.activity.SummaryActivity;

public class SummaryErrorFragment_ViewBinding implements Unbinder {
  private SummaryErrorFragment target;

  private View view7f08007d;

  private View view7f080092;

  public SummaryErrorFragment_ViewBinding(final SummaryErrorFragment target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for both lookups. Each view is also kept in its own field so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBack'");
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((SummaryActivity) target.getActivity()).removeErrorFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retry, "method 'onRetray'");
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Retry has no action
      }
    });
  }

  @Override
  public void unbind() {
    // No bound fields exist on the fragment, so only the target reference and the listeners are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
    view7f080092.setOnClickListener(null);
    view7f080092 = null;
  }
}
