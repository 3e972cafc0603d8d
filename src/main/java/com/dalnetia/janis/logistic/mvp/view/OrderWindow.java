/*
 * Compound view with three text fields for a delivery window, a time and a distance; the time can
 * also be read back as the text it currently shows.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetia.janis.logistic.R;

public class OrderWindow extends FrameLayout {

  @BindView(R.id.delivery_window) public TextView deliveryWindow;
  @BindView(R.id.time) public TextView time;
  @BindView(R.id.distance) public TextView distance;

  public OrderWindow(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_order_window, this);
    // Binding follows inflation so that the three ids are found in the attached layout.
    ButterKnife.bind(this, this);
  }

  public String getTime() {
    // Returns whatever text the view holds, which is the last value given to setTime or else the
    // layout's initial text.
    return time.getText().toString();
  }

  public void setDeliveryWindow(String text) {
    deliveryWindow.setText(text);
  }

  public void setDistance(String text) {
    distance.setText(text);
  }

  public void setTime(String text) {
    time.setText(text);
  }
}
