/*
 * Looks up every required child view of the order detail layout by id, casts it to its widget type
 * and stores it on the fragment, failing if an id is missing. Two click handlers are wired: the
 * postpone button calls presenter.loadDetails, and the route button wrapper starts transit. unbind
 * nulls every field and detaches both listeners, and a second unbind throws.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.mvp.view.OrderAddress;
import com.dalnetia.janis.logistic.mvp.view.OrderPayments;
import com.dalnetia.janis.logistic.mvp.view.OrderReceiver;
import com.dalnetia.janis.logistic.mvp.view.OrderSummary;
import com.dalnetia.janis.logistic.mvp.view.OrderWindow;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  private OrderDetailsFragment target;

  /**
   * Kept so unbind can remove the click listeners from these exact views.
   */
  private View postponeOrderView;

  private View initiateRouteView;

  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", OrderAddress.class);
    target.receiver = Utils.castView(Utils.findRequiredView(source, R.id.receiver, "field 'receiver'"), R.id.receiver, "field 'receiver'", OrderReceiver.class);
    target.summary = Utils.castView(Utils.findRequiredView(source, R.id.summary, "field 'summary'"), R.id.summary, "field 'summary'", OrderSummary.class);
    target.window = Utils.castView(Utils.findRequiredView(source, R.id.window, "field 'window'"), R.id.window, "field 'window'", OrderWindow.class);
    target.payments = Utils.castView(Utils.findRequiredView(source, R.id.payments, "field 'payments'"), R.id.payments, "field 'payments'", OrderPayments.class);
    // The same view serves as the field and as the target of the click handler.
    view = Utils.findRequiredView(source, R.id.postponeOrder, "field 'postponeButton' and method 'postponeOrder'");
    target.postponeButton = view;
    postponeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.loadDetails();
      }
    });
    target.buttonProgress = Utils.castView(Utils.findRequiredView(source, R.id.initiateCurrentRouteProgress, "field 'buttonProgress'"), R.id.initiateCurrentRouteProgress, "field 'buttonProgress'", ProgressBar.class);
    target.buttonText = Utils.findRequiredView(source, R.id.initiateCurrentRoute, "field 'buttonText'");
    // The listener sits on the wrapper, not on the text or progress views inside it.
    view = Utils.findRequiredView(source, R.id.initiateCurrentRouteWrapper, "method 'initiateCurrentRoute'");
    initiateRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        OrderDetailsFragment fragment = target;
        // Ignore clicks while a route request is already in progress
        if (fragment.getActivity() != null && fragment.buttonProgress.getVisibility() == View.GONE) {
          // Showing the progress bar makes later clicks fail the GONE check until something hides
          // it again. The activity check also covers getSupportFragmentManager, which needs an
          // attached activity.
          fragment.buttonProgress.setVisibility(View.VISIBLE);
          fragment.buttonText.setVisibility(View.GONE);
          // Hands the activity's fragment manager and the fragment's current position to the
          // presenter.
          fragment.presenter.startTransit(fragment.getActivity().getSupportFragmentManager(), fragment.getCurrentLatLng());
        }
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the exception above instead of clearing twice.
    this.target = null;

    target.address = null;
    target.receiver = null;
    target.summary = null;
    target.window = null;
    target.payments = null;
    target.postponeButton = null;
    target.buttonProgress = null;
    target.buttonText = null;

    // Detaching the listeners drops the anonymous handlers that reference the fragment.
    postponeOrderView.setOnClickListener(null);
    postponeOrderView = null;
    initiateRouteView.setOnClickListener(null);
    initiateRouteView = null;
  }
}
