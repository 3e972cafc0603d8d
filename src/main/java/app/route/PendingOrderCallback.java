/*
 * Chooses one order to work on from a list and reports it through the wrapped callback; each scan
 * returns on its first match, so list order breaks ties within a status.
 */
package app.route;

import app.backend.sync.LogisticPresenter.Callback;
import com.dalnetia.janis.logistic.datamodel.Order;

import java.util.List;

public class PendingOrderCallback implements Callback<List<Order>> {

    public final RouteManager manager;
    public final Callback<Order> callback;

    public PendingOrderCallback(RouteManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    // Picks an arrived order first, then one in transit, then a pending one
    // or a postponed one not yet in the manager's orders.
    @Override
    public void onSuccess(List<Order> orders) {
        for (Order order : orders) {
            if (order.getStatus() == Order.Status.ARRIVED) {
                callback.onSuccess(order);
                return;
            }
        }
        for (Order order : orders) {
            if (order.isInTransit()) {
                callback.onSuccess(order);
                return;
            }
        }
        for (Order order : orders) {
            // && binds tighter than ||, so a PENDING order matches whatever manager.orders holds,
            // and only a POSTPONED order is checked against that list.
            if (order.getStatus() == Order.Status.PENDING
                || order.getStatus() == Order.Status.POSTPONED
                    && !manager.orders.contains(order)) {
                callback.onSuccess(order);
                return;
            }
        }
        // With no match in the list, falls back to the manager's first order, and with none there
        // either reports failure with a null exception.
        if (manager.orders.size() > 0) {
            callback.onSuccess(manager.orders.get(0));
        } else {
            callback.onFailure(null);
        }
    }

    @Override
    public void onFailure(Throwable exception) {
        callback.onFailure(exception);
    }

}
