package com.dalnetia.janis.logistic.mvp.model;

import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.service.payload.RouteStartedOrFinishedPayload;
import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;

import app.route.OrdersCallback;
import app.route.RouteManager;
import app.route.SaveRouteCallback;
import app.util.PayloadUtils;
import app.backend.sync.LogisticPresenter;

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
     * route started and answers false once the backend accepts it (RouteModel$1).
     */
    public void refreshLocalRoute(LogisticPresenter.Callback<Boolean> callback) {
        RouteManager routeManager = RouteManager.getInstance();
        routeManager.refreshRoute(false, new OrdersCallback(routeManager, new RouteModel$1(this, callback)));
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

}
