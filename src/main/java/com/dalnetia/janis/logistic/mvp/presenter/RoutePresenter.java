/*
 * Presents the route screen: a toolbar, an order list, a map, a floating action button and a
 * status count view, all fed from the route loaded through RouteModel. loadOrders fills the
 * toolbar counters, FAB visibility and list, then tells the dialog listener when every order is
 * finished; loadRoute arranges the orders for the map. Opening the current order resets settings,
 * loads that order and routes to the transit or arrival screen through the navigation listener.
 * Views and listeners are set after construction and must be present before the loads that use
 * them complete.
 */
package com.dalnetia.janis.logistic.mvp.presenter;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.akexorcist.googledirection.model.Info;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.mvp.contract.JanisFABContract;
import com.dalnetia.janis.logistic.mvp.contract.MapContract;
import com.dalnetia.janis.logistic.mvp.contract.OrderListContract;
import com.dalnetia.janis.logistic.mvp.contract.OrderStatusCount;
import com.dalnetia.janis.logistic.mvp.contract.RouteToolbarContract;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;

import app.janis.store.SettingsStore;
import app.backend.sync.LogisticPresenter;

import java.util.ArrayList;
import java.util.List;

public class RoutePresenter implements RouteToolbarContract.Presenter, OrderListContract.Presenter,
        MapContract.Presenter, JanisFABContract.Presenter, OrderStatusCount.Presenter {

    private RouteModel routeModel;
    private RouteToolbarContract.View routeToolbarView;
    private OrderListContract.View orderListView;
    private MapContract.View mapView;
    /**
     * Optional: the open and FAB actions return at once while it is null.
     */
    private NavigationListener navigateNextListener;
    private JanisFABContract.View janisFAB;
    private MenuClickedListener menuClickedListener;
    /**
     * Must be set before loadOrders succeeds with every order finished, as notifyIfAllDelivered
     * calls it without a check.
     */
    private DialogListener dialogListener;
    private OrderStatusCount.View orderStatusCount;

    public RoutePresenter(RouteModel routeModel) {
        this.routeModel = routeModel;
    }

    @Override
    public void setView(JanisFABContract.View janisFAB) {
        this.janisFAB = janisFAB;
    }

    @Override
    public void setOrderListView(OrderListContract.View orderListView) {
        this.orderListView = orderListView;
    }

    @Override
    public void setMapView(MapContract.View mapView) {
        this.mapView = mapView;
    }

    @Override
    public void loadOrders(boolean refresh) {
        // The refresh flag is passed straight to the route load.
        routeModel.loadRoutes(refresh, new LogisticPresenter.Callback<Route>() {
            @Override
            public void onSuccess(Route route) {
                List<Order> orders = route.orders;
                int delivered = 0;
                boolean backToCurrentEnabled = false;
                for (Order order : orders) {
                    // The checks are exclusive, so an order in transit or arrived is never counted
                    // as delivered.
                    if (order.isInTransitOrArrived()) {
                        backToCurrentEnabled = true;
                    } else if (order.isFinished()) {
                        delivered++;
                    }
                }
                routeToolbarView.setBackToCurrentEnabled(backToCurrentEnabled);
                routeToolbarView.setDeliveredOrders(delivered);
                routeToolbarView.setOrderCount(orders.size());
                routeToolbarView.setRouteId(route.id);
                // The FAB shows only when some order is still open and none is under way; 5 orders
                // with 2 finished and none in transit show it, while any order in transit or
                // arrived hides it.
                janisFAB.setVisible(delivered < orders.size() && !backToCurrentEnabled);
                orderListView.showOrders(orders);
                RoutePresenter.notifyIfAllDelivered(RoutePresenter.this, delivered, route.orders.size());
            }

            @Override
            public void onFailure(Throwable exception) {
                // Only the failure path checks for a missing list view.
                if (orderListView != null) {
                    orderListView.showEmptyState();
                }
            }
        });
    }

    @Override
    public void showRoute(Info duration, Info distance) { }

    @Override
    public void loadRoute() {
        // Builds the map list: finished orders share slot 0, each replacing the last, and
        // unfinished orders follow. [F1, F2, U3] gives [F2, U3]. A finished order after an
        // unfinished one goes in front of it: [U1, F2, U3] gives [F2, U1, U3]. The origin marker is drawn only when the
        // route's first order is unfinished.
        routeModel.loadRoutes(false, new LogisticPresenter.Callback<Route>() {
            @Override
            public void onSuccess(Route route) {
                ArrayList<Order> orders = new ArrayList<>();
                boolean shouldDrawMarkerOrigin = false;
                for (int i = 0; i < route.orders.size(); i++) {
                    Order order = route.orders.get(i);
                    if (order.isFinished()) {
                        if (orders.isEmpty() || !orders.get(0).isFinished()) {
                            orders.add(0, order);
                        } else {
                            orders.set(0, order);
                        }
                    } else {
                        orders.add(order);
                        if (i == 0) {
                            shouldDrawMarkerOrigin = true;
                        }
                    }
                }
                mapView.showOrders(orders, shouldDrawMarkerOrigin);
            }

            @Override
            public void onFailure(Throwable exception) {
                // A failed load only logs, and the map keeps what it showed.
                Log.e(getClass().getSimpleName(), "Route not loaded", exception);
            }
        });
    }

    /**
     * Fires when the counts match, which includes an empty route where both are 0; the dialog
     * listener must then be set.
     */
    public static void notifyIfAllDelivered(RoutePresenter presenter, int delivered, int total) {
        if (delivered == total) {
            presenter.dialogListener.onAllDelivered();
        }
    }

    /**
     * Resets settings, then routes to onOrderInTransit for an order in transit, else to
     * onOrderArrived. Does nothing without a listener.
     */
    @Override
    public void backToCurrentOrder(final Context context) {
        if (navigateNextListener == null) {
            return;
        }
        // A fresh OrderModel each time: it keeps the first order it loads, and this screen
        // outlives the orders of the route.
        new OrderModel(context).loadCurrentOrder(new LogisticPresenter.Callback<Order>(){
            @Override
            public void onSuccess(Order order) {
                SettingsStore.getInstance(context).reset();
                if (order.isInTransit()) {
                    // The start time is stamped once, while it is still 0, and the local route is
                    // saved after the change.
                    if (order.getStartedTime() == 0) {
                        order.setStartedTime(System.currentTimeMillis());
                        routeModel.saveLocalRoute();
                    }
                    navigateNextListener.onOrderInTransit();
                } else {
                    navigateNextListener.onOrderArrived();
                }
            }

            @Override
            public void onFailure(Throwable exception) { }
        });
    }

    /**
     * Same flow as backToCurrentOrder.
     */
    @Override
    public void openCurrentOrder(final Context context) {
        if (navigateNextListener == null) {
            return;
        }
        new OrderModel(context).loadCurrentOrder(new LogisticPresenter.Callback<Order>(){
            @Override
            public void onSuccess(Order order) {
                SettingsStore.getInstance(context).reset();
                if (order.isInTransit()) {
                    // Same one-time stamp of the start time as in backToCurrentOrder.
                    if (order.getStartedTime() == 0) {
                        order.setStartedTime(System.currentTimeMillis());
                        routeModel.saveLocalRoute();
                    }
                    navigateNextListener.onOrderInTransit();
                } else {
                    navigateNextListener.onOrderArrived();
                }
            }

            @Override
            public void onFailure(Throwable exception) { }
        });
    }

    @Override
    public void onFabClicked(Context context) {
        if (navigateNextListener == null) {
            return;
        }
        // Settings are reset before the next order is started.
        SettingsStore.getInstance(context).reset();
        navigateNextListener.onStartNextOrder();
    }

    @Override
    public void onMenuClicked() {
        // menuClickedListener must be set before onMenuClicked is called.
        menuClickedListener.onMenuClicked();
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onLocationChanged(Location location) { }

    public void setMenuClickedListener(MenuClickedListener menuClickedListener) {
        this.menuClickedListener = menuClickedListener;
    }

    public void setNavigateNextListener(NavigationListener navigateNextListener) {
        this.navigateNextListener = navigateNextListener;
    }

    public void setRouteToolbarView(RouteToolbarContract.View routeToolbarView) {
        this.routeToolbarView = routeToolbarView;
    }

    public void attachOrderStatusCount(OrderStatusCount.View orderStatusCount) {
        this.orderStatusCount = orderStatusCount;
        // The counters are fields of this new callback, so each call starts them at 0.
        routeModel.loadRoutes(false, new LogisticPresenter.Callback<Route>() {

            public int orderIsFinished = 0;
            public int orderIsPending = 0;
            public int orderIsPostponed = 0;
            public int orderSize = 0;

            @Override
            public void onSuccess(Route route) {
                orderSize = route.orders.size();
                for(Order order: route.orders){

                    // Each status lands in at most one counter; other statuses count only toward
                    // the total.
                    Order.Status status = order.getStatus();

                    if(status == Order.Status.DELIVERED) {
                        orderIsFinished = orderIsFinished + 1;
                    }

                    if(status == Order.Status.PENDING) {
                        orderIsPending = orderIsPending + 1;
                    }

                    if(status == Order.Status.POSTPONED) {
                        orderIsPostponed = orderIsPostponed + 1;
                    }
                }

                // The status count view must be the one passed to this call, as it is read from
                // the field when the load completes.
                orderStatusCount.showStatusCounts(orderIsFinished, orderIsPending, orderIsPostponed, orderSize, route);
            }

            @Override
            public void onFailure(Throwable exception) {

            }
        });
    }

    /**
     * Receives menu clicks forwarded by onMenuClicked.
     */
    public interface MenuClickedListener {
        void onMenuClicked();
    }

    /**
     * Targets for the open and FAB actions: an order in transit, an arrived order, and starting
     * the next order.
     */
    public interface NavigationListener {
        void onOrderInTransit();
        void onOrderArrived();
        void onStartNextOrder();
    }

    /**
     * Notified from loadOrders when the finished count reaches the order count.
     */
    public interface DialogListener {
        void onAllDelivered();
    }
}
