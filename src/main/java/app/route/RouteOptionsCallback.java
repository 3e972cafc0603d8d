/*
 * Ends the route load chain: once claim options arrive, the response itself is ignored and the
 * wrapped callback gets manager.route, the route loadRoute stored before asking for the options.
 * Failures pass through unchanged.
 */
package app.route;

import app.backend.sync.LogisticPresenter.Callback;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.service.response.ClaimOptionsResponse;

public class RouteOptionsCallback implements Callback<ClaimOptionsResponse> {

    public final RouteManager manager;
    public final Callback<Route> callback;

    public RouteOptionsCallback(RouteManager manager, Callback<Route> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ClaimOptionsResponse response) {
        callback.onSuccess(manager.route);
    }

    @Override
    public void onFailure(Throwable exception) {
        callback.onFailure(exception);
    }

}
