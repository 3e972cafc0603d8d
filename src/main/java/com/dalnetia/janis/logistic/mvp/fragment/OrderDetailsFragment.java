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
 * setNavigationEnabled and the postpone button follows setEditable.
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
    // SRC_IN keeps the spinner's shape and alpha but replaces its colour with white.
    buttonProgress.getIndeterminateDrawable()
        .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    // The view registers with the presenter last, once the bound views are tinted and ready for
    // callbacks.
    presenter.setOrderDetailsView(this);
  }

  @Override
  public void showTitle(String title) {
    window.setDeliveryWindow(title);
  }

  @Override
  public void showColor(int color) {
    summary.setBasketCount(color);
  }

  @Override
  public void setNavigationEnabled(boolean enabled) {
    // GONE rather than INVISIBLE collapses the row, so the views below move up.
    payments.linearLayout_order_payments.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showCustomerName(String customerName) {
    payments.setPaymentAmount(customerName);
  }

  @Override
  public void showPackageCount(int packageCount) {
    summary.setItemCount(packageCount);
  }

  @Override
  public void showAddress(String address) {
    payments.setPaymentName(address);
  }

  @Override
  public void showPhone(String phone) {
    this.address.setAddress(phone);
  }

  @Override
  public void setEditable(boolean editable) {
    // GONE removes the button from layout, not just from sight.
    postponeButton.setVisibility(editable ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showNotes(String notes) {
    receiver.setClientName(notes);
  }

  @Override
  public void showDate(String date) {
    receiver.setReceiverName(date);
  }

  @Override
  public void showStatus(String status) {
    window.setTime(status);
  }

  @Override
  public void showZone(String zone) {
    receiver.setReceiverDoc(zone);
  }

  @Override
  public void showPostalCode(String postalCode) {
    window.setDistance(postalCode);
  }

  @Override
  public void showPriority(int priority) {
    summary.setBasketItemCount(priority);
  }

}
