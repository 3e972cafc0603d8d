package com.dalnetia.janis.logistic.mvp.model;

import com.dalnetia.janis.logistic.datamodel.Route;

import app.route.RouteManager;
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

}
