/*
 * Holds shared route state in an instance that getInstance creates on first use, and loads the
 * route through the presenter. A load returns the cached route when one is set; otherwise it
 * fetches the route, stores it and the directions key, then fetches claim options and only after
 * that reports the stored route. preferences must be set before any load, and service before one
 * that fetches.
 */
package app.route;

import android.util.Pair;

import app.backend.sync.LogisticPresenter;
import app.backend.sync.LogisticPresenter.Callback;
import app.janis.store.SettingsStore;
import com.dalnetia.janis.logistic.datamodel.Client;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.service.payload.RoutePayload;

import java.util.ArrayList;
import java.util.List;

public class RouteManager {
    public Client client;
    public String routeKey;
    public Route route;
    public List<Order> orders;
    public String directionsApiKey = "";

    public SettingsStore preferences;
    public LogisticPresenter service;

    public static RouteManager instance;

    public static RouteManager getInstance() {
        if (instance == null) {
            instance = new RouteManager();
        }
        return instance;
    }

    /**
     * useApi clears the cached route so the next load goes to the service; false returns the
     * current route if one is cached. Either way the stored routeKey is used.
     */
    public void refreshRoute(boolean useApi, final LogisticPresenter.Callback<Route> callback) {
        if (useApi) {
            route = null;
        }
        loadRoute(routeKey, callback);
    }

    public final void loadRoute(final String key, final Callback<Route> callback) {
        // The device token defaults to an empty string when none is saved.
        String token = preferences.preferences.getString("device_token", "");
        RoutePayload routePayload = new RoutePayload(key, token);
        if (route == null) {
            service.fetchRoute(routePayload, new Callback<Pair<Route, String>>() {

                @Override
                public void onSuccess(Pair<Route, String> pair) {
                    if (pair.first != null) {
                        route = pair.first;
                        // A null or empty key becomes "", so directionsApiKey is never null after a
                        // fetch.
                        directionsApiKey = util.text.Strings.isNullOrEmpty(pair.second) ? "" : pair.second;
                        // The route is already stored here, so if claim options then fail the
                        // callback gets a failure while later loads still return this cached
                        // route.
                        service.fetchClaimOptions(new ClaimOptionsCallback(RouteManager.this,
                                new RouteOptionsCallback(RouteManager.this, callback)));
                    } else {
                        // No route: the failure a missing route gives (see AppUtils.isRouteError)
                        callback.onFailure(null);
                    }
                }

                @Override
                public void onFailure(Throwable exception) {
                    callback.onFailure(exception);
                }
            });
        } else {
            callback.onSuccess(route);
        }
    }

    /**
     * Returns new lists and leaves the input untouched. A leaf is kept when its flag for the
     * chosen side is set; a parent is rebuilt with only its surviving children and dropped if none
     * survive. Example: a parent with leaves A (orders) and B (items), filtered with true, yields
     * a copy of the parent holding only A.
     */
    public final List<MotiveType> filterMotiveTypes(List<MotiveType> types, boolean applicableToOrders) {
        List<MotiveType> result = new ArrayList<>();
        for (MotiveType type : types) {
            if (type.hasSubMotiveTypes()) {
                List<MotiveType> innerTypes = filterMotiveTypes(type.subMotiveTypes, applicableToOrders);
                if (!innerTypes.isEmpty()) {
                    result.add(new MotiveType(
                    type.id,
                    type.name,
                    type.motiveId,
                    type.parentId,
                    innerTypes,
                    type.isAppliesToOrders(),
                    type.isAppliesToItems()
                ));
                }
            } else {
                if ((applicableToOrders && type.isAppliesToOrders())
                    || (!applicableToOrders && type.isAppliesToItems())) {
                    result.add(type);
                }
            }
        }
        return result;
    }
}
