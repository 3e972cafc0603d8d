/*
 * Holds the single order being worked on and moves it through its states. Each change is reported
 * to the backend through the service of the RouteManager singleton. loadCurrentOrder must succeed
 * first, because every other method reads currentOrder and throws NullPointerException while it is
 * null. Local status and timestamp changes are made before each send. They are not undone when the
 * callback reports a failure.
 */
package com.dalnetia.janis.logistic.mvp.model;

import android.content.Context;

import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.service.payload.NewAuthorizedReceiverPayload;
import com.dalnetia.janis.logistic.service.payload.OrderArrivedPayload;
import com.dalnetia.janis.logistic.service.payload.OrderDeliveredPayload;
import com.dalnetia.janis.logistic.service.payload.OrderNotDeliveredPayload;
import com.dalnetia.janis.logistic.service.payload.StartOrderPayload;
import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;
import com.google.android.gms.maps.model.LatLng;

import app.route.OrdersCallback;
import app.route.PendingOrderCallback;
import app.route.RouteManager;
import app.backend.sync.LogisticPresenter;

public class OrderModel {

    private Context context;

    /**
     * Null until the first successful loadCurrentOrder. It is never reset in this class, so later
     * loads return the same cached order.
     */
    private Order currentOrder;

    public OrderModel(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadCurrentOrder(LogisticPresenter.Callback<Order> callback) {
        if (currentOrder != null) {
            // Cache hit: the callback runs at once, on the caller's thread, with no backend call.
            callback.onSuccess(currentOrder);
        } else {
            RouteManager routeManager = RouteManager.getInstance();
            PendingOrderCallback pendingOrderCallback = new PendingOrderCallback(routeManager,
                    new LogisticPresenter.Callback<Order>() {
                        @Override
                        public void onSuccess(Order result) {
                            // The order is cached before the caller is told, so the caller can
                            // call the other methods from inside onSuccess.
                            currentOrder = result;
                            callback.onSuccess(result);
                        }
                        @Override
                        public void onFailure(Throwable error) {
                            callback.onFailure(error);
                        }
                    });
            // The refreshed orders go to OrdersCallback, which holds the PendingOrderCallback
            // built above; the wrapped callback gets the result from there.
            routeManager.refreshRoute(false, new OrdersCallback(routeManager, pendingOrderCallback));
        }
    }

    public void clearMotiveType() {
        // Changes only the local order; nothing is sent until finishOrder builds its payload.
        currentOrder.setNotDeliveredMotiveType(null);
    }

    public void setMotiveType(MotiveType motiveType) {
        currentOrder.setNotDeliveredMotiveType(motiveType);
    }

    public void startTransit(LatLng location, LogisticPresenter.Callback<UpdateBackendResponse> callback) {
        // Status and start time are set on currentOrder before the payload is built from it. The
        // callback is passed straight to the service, so a failed send leaves them set.
        currentOrder.setStatus(Order.Status.IN_TRANSIT);
        currentOrder.setStartedTime(System.currentTimeMillis());
        RouteManager routeManager = RouteManager.getInstance();
        StartOrderPayload payload = new StartOrderPayload(routeManager.route.id, currentOrder);
        routeManager.service.startOrder(payload, location, callback);
    }

    public void markArrived(LogisticPresenter.Callback<UpdateBackendResponse> callback) {
        // Arrival also resets the delivered state to FULL, so a partial state set earlier is
        // replaced.
        currentOrder.setDeliveredState(Order.DeliveredState.FULL);
        currentOrder.setStatus(Order.Status.ARRIVED);
        currentOrder.setArrivedTime(System.currentTimeMillis());
        RouteManager routeManager = RouteManager.getInstance();
        OrderArrivedPayload payload = new OrderArrivedPayload(routeManager.route.id, currentOrder);
        routeManager.service.sendOrderArrived(payload, callback);
    }

    public void addAuthorizedReceiver(Receiver newReceiver, LogisticPresenter.Callback<UpdateBackendResponse> callback) {
        RouteManager routeManager = RouteManager.getInstance();
        // Needs currentOrder.customer to be non-null; it is read before anything is sent.
        int customerId = currentOrder.customer.id;
        LogisticPresenter.Callback<UpdateBackendResponse> receiverCallback =
                new LogisticPresenter.Callback<UpdateBackendResponse>() {
                    @Override
                    public void onSuccess(UpdateBackendResponse result) {
                        // The receiver joins currentOrder.receivers, marked selected, only after
                        // the backend accepts it. On failure the list stays as it was.
                        newReceiver.setSelected(true);
                        currentOrder.receivers.add(newReceiver);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        callback.onFailure(error);
                    }
                };
        NewAuthorizedReceiverPayload payload = new NewAuthorizedReceiverPayload(newReceiver, customerId);
        routeManager.service.sendAuthorizedReceiver(payload, receiverCallback);
    }

    public void finishOrder(LatLng position, String deliveryObservation,
                            LogisticPresenter.Callback<UpdateBackendResponse> callback) {
        currentOrder.setFinishedTime(System.currentTimeMillis());
        // Example: an order with a not-delivered reason gets NOT_DELIVERED and goes to
        // sendOrderNotDelivered. One without a reason gets DELIVERED and goes to
        // sendOrderDelivered.
        currentOrder.setStatus((currentOrder.hasNotDeliveredReason())
                ? Order.Status.NOT_DELIVERED : Order.Status.DELIVERED);
        currentOrder.setDeliveryObservation(deliveryObservation);
        RouteManager routeManager = RouteManager.getInstance();
        // Checks the status just set, so exactly one of the two sends runs.
        if (currentOrder.getStatus() == Order.Status.DELIVERED) {
            OrderDeliveredPayload payload = new OrderDeliveredPayload(routeManager.route.id, currentOrder, position);
            routeManager.service.sendOrderDelivered(payload, callback);
        } else {
            OrderNotDeliveredPayload payload = new OrderNotDeliveredPayload(routeManager.route.id, currentOrder, position);
            routeManager.service.sendOrderNotDelivered(payload, callback);
        }
    }

}
