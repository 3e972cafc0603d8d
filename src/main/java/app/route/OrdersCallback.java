/*
 * Unwraps a fetched route into its order list: success hands route.orders to the wrapped callback,
 * and failures pass through unchanged.
 */
package app.route;

import app.backend.sync.LogisticPresenter.Callback;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Route;

import java.util.List;

public class OrdersCallback implements Callback<Route> {

    public final Callback callback;

    public OrdersCallback(RouteManager manager, Callback<List<Order>> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Route route) {
        // The route object itself is not kept anywhere.
        callback.onSuccess(route.orders);
    }

    @Override
    public void onFailure(Throwable exception) {
        callback.onFailure(exception);
    }

}
