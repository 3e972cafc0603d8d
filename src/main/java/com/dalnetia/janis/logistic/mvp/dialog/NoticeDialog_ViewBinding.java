/*
 * Wires NoticeDialog to its layout: title, container and progress bar are looked up and cast, and
 * the quit and try again buttons get debouncing click listeners that call onButtonQuitClicked and
 * onButtonTryAgainClicked. Every lookup is required, so a missing id fails during binding. unbind
 * may run once; it detaches both listeners and nulls the dialog's view fields.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  /**
   * Held so unbind can remove the quit button's listener; the next field does the same for try
   * again.
   */
  private View view7f080090;

  private View view7f080098;

  public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_quit, "field 'button_quit' and method 'onButtonQuitClicked'");
    target.button_quit = Utils.castView(view, R.id.button_quit, "field 'button_quit'", Button.class);
    view7f080090 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonQuitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_try_again, "field 'button_try_again' and method 'onButtonTryAgainClicked'");
    target.button_try_again = Utils.castView(view, R.id.button_try_again, "field 'button_try_again'", Button.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonTryAgainClicked();
      }
    });
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NoticeDialog target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;

    target.title = null;
    target.container = null;
    target.button_quit = null;
    target.button_try_again = null;
    target.progressBar = null;
  }
}
