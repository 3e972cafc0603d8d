/*
 * Binds SingleChoiceDialog's title, container and accept button from the given root, with a
 * debouncing click listener on the button that calls onAcceptClicked. Each lookup is required and
 * fails on a missing id. unbind, allowed once, nulls the three fields and removes the listener.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SingleChoiceDialog_ViewBinding implements Unbinder {
  /**
   * Raw type: the binding works the same for any item type T.
   */
  private SingleChoiceDialog target;

  /**
   * Kept so unbind can detach the accept button's listener.
   */
  private View view7f08007b;

  public SingleChoiceDialog_ViewBinding(SingleChoiceDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onAcceptClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f08007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.container = null;
    target.button = null;

    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
  }
}
