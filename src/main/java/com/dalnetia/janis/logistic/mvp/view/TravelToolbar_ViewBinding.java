/*
 * Wires TravelToolbar's annotated fields and its back click to the views found under source, and
 * unbind undoes this once. The constructor sets all four fields and the click listener; unbind
 * clears them and the listener, so the target no longer holds views.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;

public class TravelToolbar_ViewBinding implements Unbinder {
  private TravelToolbar target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View backView;

  public TravelToolbar_ViewBinding(final TravelToolbar target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and the text names the field and method in
    // that error.
    View view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'backButton' and method 'backClick'");
    target.backButton = Utils.castView(view, R.id.toolbar_back, "field 'backButton'", ImageView.class);
    backView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so backClick is
    // not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.orderStatus = Utils.castView(Utils.findRequiredView(source, R.id.order_status, "field 'orderStatus'"), R.id.order_status, "field 'orderStatus'", OrderStatus.class);
    target.finishedInTimeText = Utils.castView(Utils.findRequiredView(source, R.id.finished_in_time, "field 'finishedInTimeText'"), R.id.finished_in_time, "field 'finishedInTimeText'", TextView.class);
    target.elapsedTime = Utils.castView(Utils.findRequiredView(source, R.id.elapsed_time, "field 'elapsedTime'"), R.id.elapsed_time, "field 'elapsedTime'", Chronometer.class);
  }

  @Override
  public void unbind() {
    TravelToolbar target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.orderStatus = null;
    target.finishedInTimeText = null;
    target.elapsedTime = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
