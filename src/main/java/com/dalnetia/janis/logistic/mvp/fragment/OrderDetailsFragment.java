/*
 * Holds the order detail widgets bound by id and offers one setter per presenter value, each
 * passing a string or count straight to the matching child view. Once the activity exists, it
 * tints the progress spinner and registers itself with the presenter. The progress bar and button
 * text pair is swapped by the click handler that the view binding installs on the route button.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.contract.OrderDetailsContract;
import com.dalnetia.janis.logistic.mvp.view.OrderAddress;
import com.dalnetia.janis.logistic.mvp.view.OrderPayments;
import com.dalnetia.janis.logistic.mvp.view.OrderReceiver;
import com.dalnetia.janis.logistic.mvp.view.OrderSummary;
import com.dalnetia.janis.logistic.mvp.view.OrderWindow;

/**
 * Pushes presenter values into the order detail widgets. The payments row follows
 * setPaymentsVisible and the postpone button follows setPostponeVisible.
 */
public class OrderDetailsFragment extends BaseFragment<OrderDetailsContract.Presenter> implements OrderDetailsContract.View {

  @BindView(R.id.summary)
  public OrderSummary summary;
  @BindView(R.id.address)
  public OrderAddress address;
  @BindView(R.id.receiver)
  public OrderReceiver receiver;
  @BindView(R.id.window)
  public OrderWindow window;
  @BindView(R.id.payments)
  public OrderPayments payments;
  @BindView(R.id.postponeOrder)
  public View postponeButton;
  /**
   * Hidden while idle; the route button click shows it and hides buttonText, so its visibility
   * also serves as the in-progress flag.
   */
  @BindView(R.id.initiateCurrentRouteProgress)
  public ProgressBar buttonProgress;
  @BindView(R.id.initiateCurrentRoute)
  public View buttonText;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_order_details, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // SRC_IN keeps the spinner's shape but paints it solid white.
    buttonProgress.getIndeterminateDrawable()
        .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    // Registered last, after the views are bound and the spinner tinted, so the presenter can push
    // values right away.
    presenter.setOrderDetailsView(this);
  }

  @Override
  public void showDeliveryWindow(String window) {
    this.window.setDeliveryWindow(window);
  }

  @Override
  public void showBasketCount(int count) {
    summary.setBasketCount(count);
  }

  @Override
  public void setPaymentsVisible(boolean visible) {
    // GONE removes the payments layout from the layout pass entirely, so the rows that follow move
    // up, unlike INVISIBLE, which keeps the space.
    payments.linearLayout_order_payments.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showPaymentAmount(String amount) {
    payments.setPaymentAmount(amount);
  }

  @Override
  public void showItemCount(int itemCount) {
    summary.setItemCount(itemCount);
  }

  @Override
  public void showPaymentName(String paymentName) {
    payments.setPaymentName(paymentName);
  }

  @Override
  public void showAddress(String address) {
    this.address.setAddress(address);
  }

  @Override
  public void setPostponeVisible(boolean visible) {
    postponeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showClientName(String clientName) {
    receiver.setClientName(clientName);
  }

  @Override
  public void showReceiverName(String receiverName) {
    receiver.setReceiverName(receiverName);
  }

  @Override
  public void showTravelTime(String time) {
    window.setTime(time);
  }

  @Override
  public void showReceiverDoc(String doc) {
    receiver.setReceiverDoc(doc);
  }

  @Override
  public void showDistance(String distance) {
    window.setDistance(distance);
  }

  @Override
  public void showBasketItemCount(int count) {
    summary.setBasketItemCount(count);
  }

}
