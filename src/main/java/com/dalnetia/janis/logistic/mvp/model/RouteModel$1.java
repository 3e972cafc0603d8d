package com.dalnetia.janis.logistic.mvp.model;

import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.service.payload.RouteStartedOrFinishedPayload;

import app.route.RouteManager;
import app.backend.sync.LogisticPresenter;
import app.util.PayloadUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Answers true once any order has left PENDING. Otherwise it sends a route status update and
 * answers false after that succeeds.
 */
public class RouteModel$1
implements LogisticPresenter.Callback<List<Order>> {

  public final RouteModel this$0;

  public final LogisticPresenter.Callback val$callback;

  public RouteModel$1(RouteModel rm,
               LogisticPresenter.Callback callback) {
    this.this$0 = rm;
    this.val$callback = callback;
  }

  @Override
  public void onSuccess(List<Order> result) {
    final boolean[] reported = new boolean[] {false};
    Iterator<Order> itemIterator = result.iterator();
    // The loop stops at the first non-pending order, so the callback fires at most once.
    while (itemIterator.hasNext() && !reported[0]) {
      Order item = itemIterator.next();
      if (item.getStatus() != Order.Status.PENDING) {
        val$callback.onSuccess(true);
        reported[0] = true;
      }
    }
    // An empty order list also lands here.
    if (!reported[0]) {
      // No order has left the pending state: report the route to the backend
      RouteManager routeManager = RouteManager.getInstance();
      RouteStartedOrFinishedPayload payload =
          new RouteStartedOrFinishedPayload(routeManager.route.id, PayloadUtils.currentTimestamp());
      routeManager.service.sendRouteStarted(payload, new RouteModel$1$1(this));
    }
  }

  /**
   * A failed order load is passed on to the callback.
   */
  @Override
  public void onFailure(Throwable error) {
    val$callback.onFailure(error);
  }

}
