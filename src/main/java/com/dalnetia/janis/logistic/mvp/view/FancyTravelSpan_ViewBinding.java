/*
 * Binds the three text views of a FancyTravelSpan from a source view and releases them on unbind,
 * which may run only once.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnetia.janis.logistic.R;

import butterknife.internal.Utils;

public class FancyTravelSpan_ViewBinding implements Unbinder {

  private FancyTravelSpan target;

  public FancyTravelSpan_ViewBinding(FancyTravelSpan target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if its id is missing from
    // source or the view found is not a TextView.
    target.departureTime = Utils.castView(
        Utils.findRequiredView(source, R.id.departure_time, "field 'departureTime'"), R.id.departure_time,
        "field 'departureTime'", TextView.class);
    target.arrivalTime = Utils.castView(
        Utils.findRequiredView(source, R.id.arrival_time, "field 'arrivalTime'"), R.id.arrival_time,
        "field 'arrivalTime'", TextView.class);
    target.duration = Utils.castView(
        Utils.findRequiredView(source, R.id.duration, "field 'duration'"), R.id.duration, "field 'duration'",
        TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the stored target before clearing the fields makes a repeated unbind fail with the
    // exception below.
    FancyTravelSpan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departureTime = null;
    target.arrivalTime = null;
    target.duration = null;
  }
}
