/*
 * Persists a delivered route through the manager's service; a failure is ignored, so nothing is
 * saved and no caller is told.
 */
package app.route;

import app.backend.sync.LogisticPresenter.Callback;
import com.dalnetia.janis.logistic.datamodel.Route;

public class SaveRouteCallback implements Callback<Route> {

    public final RouteManager manager;

    public SaveRouteCallback(RouteManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Route route) {
        manager.service.saveRoute(route);
    }

    @Override
    public void onFailure(Throwable exception) { }

}
