/*
 * Connects MotivesDialog's fields and click handlers to views found in the given root. Each lookup
 * is required, so a missing id throws while binding. The button and back clicks go through
 * debouncing listeners that call onAcceptClicked and onBackClicked. unbind reverses this once,
 * clearing the dialog's view fields and removing the three click listeners; a second call throws
 * because target is already null.
 */
package com.dalnetia.janis.logistic.mvp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MotivesDialog_ViewBinding implements Unbinder {
  private MotivesDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view; the two fields below serve
   * the same purpose for back and close.
   */
  private View view7f08007b;

  private View view7f080066;

  private View view7f0800b6;

  public MotivesDialog_ViewBinding(MotivesDialog target, View source) {
    this.target = target;

    View view;
    // castView checks that the found view is a TextView and otherwise throws with the field name
    // in the message.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onAcceptClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view7f08007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // Close has no handler on the dialog. It calls dismiss() directly, so unlike accept no
    // listener is notified.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageButton.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    target.list = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MotivesDialog target = this.target;
    // Guards against unbinding twice, after which target and the view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;
    target.back = null;
    target.close = null;
    target.list = null;

    view7f08007b.setOnClickListener(null);
    view7f08007b = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
  }
}
