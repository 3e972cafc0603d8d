package com.dalnetia.janis.logistic.mvp.model;

import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.service.payload.RouteStartedOrFinishedPayload;
import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;

import app.route.OrdersCallback;
import app.route.RouteManager;
import app.route.SaveRouteCallback;
import app.util.PayloadUtils;
import app.backend.sync.LogisticPresenter;

import java.util.Iterator;
import java.util.List;

public class RouteModel {

    public RouteModel() { }

    /**
     * forceRefresh only clears the cached route. routeKey is kept, so the same route is requested
     * again.
     */
    public void loadRoutes(boolean forceRefresh, LogisticPresenter.Callback<Route> callback) {
        RouteManager routeManager = RouteManager.getInstance();
        if (forceRefresh) {
            routeManager.route = null;
        }
        routeManager.loadRoute(routeManager.routeKey, callback);
    }

    /**
     * Answers whether the route run has started (some order left PENDING). If not, it reports the
     * route started and answers false once the backend accepts it (RouteStartCheck).
     */
    public void reportRouteStartIfNeeded(LogisticPresenter.Callback<Boolean> callback) {
        RouteManager routeManager = RouteManager.getInstance();
        routeManager.refreshRoute(false, new OrdersCallback(routeManager, new RouteStartCheck(this, callback)));
    }

    /** Stores the current route, with its local progress, in the local database. */
    public void saveLocalRoute() {
        RouteManager routeManager = RouteManager.getInstance();
        routeManager.refreshRoute(false, new SaveRouteCallback(routeManager));
    }

    /** Reports the route finished; the service then clears the local tables. */
    public void endRouteRun(LogisticPresenter.Callback<UpdateBackendResponse> callback) {
        RouteManager routeManager = RouteManager.getInstance();
        RouteStartedOrFinishedPayload payload =
                new RouteStartedOrFinishedPayload(routeManager.route.id, PayloadUtils.currentTimestamp());
        routeManager.service.sendRouteFinished(payload, callback);
    }

    /**
     * Answers true once any order has left PENDING. Otherwise it sends a route status update and
     * answers false after that succeeds.
     */
    public static class RouteStartCheck
    implements LogisticPresenter.Callback<List<Order>> {

        public final RouteModel routeModel;

        public final LogisticPresenter.Callback callback;

        public RouteStartCheck(RouteModel routeModel,
                               LogisticPresenter.Callback callback) {
            this.routeModel = routeModel;
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<Order> result) {
            final boolean[] reported = new boolean[] {false};
            Iterator<Order> itemIterator = result.iterator();
            // The loop stops at the first non-pending order, so the callback fires at most once.
            while (itemIterator.hasNext() && !reported[0]) {
                Order item = itemIterator.next();
                if (item.getStatus() != Order.Status.PENDING) {
                    callback.onSuccess(true);
                    reported[0] = true;
                }
            }
            // An empty order list also lands here.
            if (!reported[0]) {
                // No order has left the pending state: report the route to the backend
                RouteManager routeManager = RouteManager.getInstance();
                RouteStartedOrFinishedPayload payload =
                        new RouteStartedOrFinishedPayload(routeManager.route.id, PayloadUtils.currentTimestamp());
                routeManager.service.sendRouteStarted(payload, new RouteStartedCallback(this));
            }
        }

        /**
         * A failed order load is passed on to the callback.
         */
        @Override
        public void onFailure(Throwable error) {
            callback.onFailure(error);
        }

    }

    /**
     * Answers false to the outer callback once the route status update succeeds, and passes a failure
     * on to it.
     */
    public static class RouteStartedCallback
    implements LogisticPresenter.Callback<UpdateBackendResponse> {

        public final RouteStartCheck startCheck;

        public RouteStartedCallback(RouteStartCheck startCheck) {
            this.startCheck = startCheck;
        }

        public void reportFalse() {
            startCheck.callback.onSuccess(false);
        }

        @Override
        public void onSuccess(UpdateBackendResponse result) {
            reportFalse();
        }

        @Override
        public void onFailure(Throwable error) {
            startCheck.callback.onFailure(error);
        }

    }

}
