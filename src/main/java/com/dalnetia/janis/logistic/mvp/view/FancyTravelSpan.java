/*
 * Compound view that inflates its travel-span layout into itself and exposes setters that write
 * departure, arrival and duration strings into three bound text views.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

public class FancyTravelSpan extends FrameLayout {
  @BindView(R.id.departure_time) public TextView departureTime;
  @BindView(R.id.arrival_time) public TextView arrivalTime;
  @BindView(R.id.duration) public TextView duration;

  public FancyTravelSpan(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflation must come before binding, since the bound ids only exist once the layout is
    // attached to this view.
    inflate(context, R.layout.view_fancy_travel_span, this);
    ButterKnife.bind(this,this);
  }

  public void setArrivalTime(String text) {arrivalTime.setText(text);}

  public void setDepartureTime(String text) {departureTime.setText(text);}

  public void setDuration(String text) {duration.setText(text);}
}
