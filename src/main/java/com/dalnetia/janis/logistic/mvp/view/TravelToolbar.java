/*
 * Binds the order toolbar layout and forwards its presenter's values to the order status view, the
 * window text and a chronometer. setPresenter must run first, because it hands this view to the
 * presenter and backClick calls the presenter. compareTimes is a pure calculation the presenter
 * asks for: it turns a delivery window and a travel time into a sub-status code.
 */
package com.dalnetia.janis.logistic.mvp.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.contract.TravelToolbarContract;

import java.util.Calendar;

/**
 * Toolbar for one order: back button, order status (id, status text, semaphore), the time left
 * until the delivery window and, where it is visible, the time elapsed since the trip
 * started.
 */
public class TravelToolbar extends FrameLayout implements TravelToolbarContract.View {
  @BindView(R.id.toolbar_back)
  public ImageView backButton;

  @BindView(R.id.order_status)
  public OrderStatus orderStatus;

  @BindView(R.id.finished_in_time)
  public TextView finishedInTimeText;

  @BindView(R.id.elapsed_time)
  public Chronometer elapsedTime;

  private TravelToolbarContract.Presenter presenter;

  public TravelToolbar(Context context, AttributeSet attrs) {
    super(context, attrs, 0, 0);
    // The layout is inflated into this FrameLayout, and binding follows because the bound views
    // exist only after inflation.
    inflate(context, R.layout.toolbar_travel, this);
    ButterKnife.bind(this, this);
  }

  /**
   * The back button asks the presenter for the travel info, which every presenter treats as back.
   */
  @OnClick(R.id.toolbar_back)
  public void backClick() {
    // Throws NullPointerException if clicked before setPresenter.
    presenter.onBackClicked();
  }

  /**
   * Registers this toolbar with the presenter, which then fills it.
   */
  @Override
  public void setPresenter(TravelToolbarContract.Presenter presenter) {
    this.presenter = presenter;
    presenter.setTravelToolbarView(this);
  }

  @Override
  public void setOrderId(String orderId) {
    orderStatus.setOrderId(orderId);
  }

  /**
   * Shows or hides the elapsed trip time.
   */
  @Override
  public void setElapsedTimeVisible(boolean visible) {
    elapsedTime.setVisibility(visible ? VISIBLE : GONE);
  }

  @Override
  public void setFinishedInTime(String finishedInTime) {
    finishedInTimeText.setText(finishedInTime);
  }

  @Override
  public void setFinishedInTimeColor(int finishedInTimeColor) {
    finishedInTimeText.setTextColor(finishedInTimeColor);
  }

  @Override
  public void setStatus(OrderStatus.Delivery status) {
    orderStatus.setStatus(status);
  }

  @Override
  public void setBackVisible(boolean visible) {
    backButton.setVisibility(visible ? VISIBLE : GONE);
  }

  @Override
  public void setSemaphore(OrderStatus.Semaphore semaphore) {
    orderStatus.setSemaphore(semaphore);
  }

  /**
   * Counts up from startInMs (epoch milliseconds) to now, and keeps counting.
   */
  @Override
  public void showElapsedTime(long startInMs) {
    // A Chronometer base is measured on the elapsedRealtime clock, so the epoch start is moved
    // onto that clock. Started 5 minutes ago, the base is elapsedRealtime minus 300000, and the
    // chronometer shows 05:00.
    elapsedTime.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startInMs));
    elapsedTime.start();
  }

  /**
   * Compares the arrival time (now plus the travel time in seconds) with the end of the window
   * ("20:00-21:00" or "20-21") and answers an Order.SubStatus code: 3 when the arrival falls after
   * the window, 2 with 0 to 20 minutes to spare, 1 with 20 to 30, and 0 otherwise or when the
   * window is not a range.
   */
  @Override
  public int compareTimes(String window, String travelTime) {
    if (window == null || !window.contains("-")) {
      return Order.SubStatus.NEW_PENDING_TO_DELIVER.code;
    }
    // The part after the first dash gives the end: "20:00-21:00" becomes ["21", "00"], and "20-21"
    // becomes ["21"] with minute 0.
    String[] end = window.split("-")[1].trim().split(":");
    // The window end is taken as today, with the seconds and milliseconds of now left in place.
    Calendar windowEnd = Calendar.getInstance();
    windowEnd.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end[0].trim()));
    windowEnd.set(Calendar.MINUTE, end.length > 1 ? Integer.parseInt(end[1].trim()) : 0);
    // A non-numeric travel time or window hour throws NumberFormatException; a null or empty
    // travel time counts as zero.
    long travelSeconds = travelTime == null || travelTime.isEmpty() ? 0 : Long.parseLong(travelTime);
    // Division truncates toward zero, so arriving less than a minute late still counts as 0 spare.
    // At 20:15 with an end of 21:00 and a travel time of 900 seconds, the result is 45 - 15 = 30
    // minutes.
    long spareMinutes = (windowEnd.getTimeInMillis() - System.currentTimeMillis()) / 60000 - travelSeconds / 60;
    if (spareMinutes < 0) return Order.SubStatus.PENDING_EXCESSED.code;
    if (spareMinutes < 20) return Order.SubStatus.PENDING_OR_BETWEEN_0_20.code;
    if (spareMinutes < 30) return Order.SubStatus.PENDING_OR_BETWEEN_20_30.code;
    return Order.SubStatus.NEW_PENDING_TO_DELIVER.code;
  }
}
