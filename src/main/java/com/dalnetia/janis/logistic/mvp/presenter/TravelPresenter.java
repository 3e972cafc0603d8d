/*
 * Drives the travel screen for the current order: each view setter stores its view and asks
 * OrderModel for the current order asynchronously, then pushes that order's fields into the view
 * from the callback. The views share state through the fields, so the toolbar view must be set
 * before the order route view's load returns, the map view before loadRoute's load returns, and
 * the order route view before showRoute. Navigation events (back, next, package chosen, order
 * confirmed) go out through the TravelListener, and the floating button marks arrival through
 * OrderModel. Every onFailure body here is empty, so a failed load or update leaves the views as
 * they were.
 */
package com.dalnetia.janis.logistic.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.akexorcist.googledirection.model.Info;
import com.dalnetia.janis.logistic.datamodel.Customer;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.mvp.NavigationListener;
import com.dalnetia.janis.logistic.mvp.contract.ClientDetailsContract;
import com.dalnetia.janis.logistic.mvp.contract.JanisFABContract;
import com.dalnetia.janis.logistic.mvp.contract.MapContract;
import com.dalnetia.janis.logistic.mvp.contract.OrderRouteContract;
import com.dalnetia.janis.logistic.mvp.contract.PackagesListContract;
import com.dalnetia.janis.logistic.mvp.contract.TravelToolbarContract;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.view.OrderStatus;
import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;

import common.util.AppUtils;

import app.backend.sync.LogisticPresenter;
import app.janis.store.SettingsStore;

public class TravelPresenter implements TravelToolbarContract.Presenter,
        JanisFABContract.Presenter, ClientDetailsContract.Presenter,
        PackagesListContract.Presenter, OrderRouteContract.Presenter, MapContract.Presenter {

    /**
     * Callbacks the presenter raises toward the hosting screen; isUpdating lets onFabClicked
     * refuse a second arrival request while one is running, and showProgress is called just before
     * that request starts.
     */
    public interface TravelListener extends NavigationListener.BackNext {
        void onPackageSelected(com.dalnetia.janis.logistic.datamodel.Package pack);

        void showProgress();

        void onOrderConfirmed();

        boolean isUpdating();
    }

    /**
     * Set through setNavigationListener; onFabClicked and onOrderMatched call it without a null
     * check, so it must be set before they run.
     */
    private TravelListener navigationListener;
    private TravelToolbarContract.View travelToolbarView;
    private ClientDetailsContract.View clientDetailsView;
    private OrderRouteContract.View orderRouteView;
    private MapContract.View mapView;
    private PackagesListContract.View packagesListView;
    private OrderModel orderModel;
    /**
     * Order last delivered to loadRoute's callback; stays null until that load succeeds.
     */
    private Order currentOrder;
    /**
     * Bound in startDriverMode; it holds the driver_mode flag and the order_number value.
     */
    private SettingsStore sharedPreferencesUtil;

    /**
     * Starts navigation to the current order once per driver-mode session: when the driver_mode
     * preference is already true it returns at once. The flag is written only inside onSuccess, so
     * a failed load leaves it false and the next call tries again.
     */
    public void startDriverMode(Activity activity) {

        sharedPreferencesUtil = SettingsStore.getInstance(activity);
        boolean driverMode  = sharedPreferencesUtil.preferences.getBoolean("driver_mode", false);

        if(driverMode){
            return;
        }

        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order order = (Order) result;
                // Flag and order number are saved before the map is opened, so a repeat call while
                // navigating stops at the early return.
                sharedPreferencesUtil.preferences.edit().putBoolean("driver_mode", true).apply();
                sharedPreferencesUtil.preferences.edit().putInt("order_number", order.deliveryOrder).apply();
                // Example: lat 12.5 and lng -7.25 give the query ":q=12.5,-7.25", built from
                // Float's string form.
                Float lat = order.address.lat;
                Float lng = order.address.lng;
                // Navigation query with the order coordinates, empty when they are unknown
                AppUtils.openMapNavigation(activity, lat != null && lng != null ? ":q=" + lat + "," + lng : "");
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });

    }

    public TravelPresenter(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public void onLocationChanged(Location location) {
        // No implementation needed
    }

    /**
     * Makes the elapsed-time field visible straight away, then fills its start time once the order
     * arrives; the callback writes to the captured view argument, not the field.
     */
    @Override
    public void setTravelToolbarView(TravelToolbarContract.View view) {
        travelToolbarView = view;
        travelToolbarView.setElapsedTimeVisible(true);

        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order order = (Order) result;
                view.showElapsedTime(order.getStartedTime());
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    /**
     * Shows the customer's name, document number and phone, then only the first receiver; a null
     * first entry switches the view to its loading state instead of showing a receiver.
     */
    @Override
    public void setView(ClientDetailsContract.View view) {
        clientDetailsView = view;

        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order result1 = (Order) result;
                Customer customer = result1.customer;
                view.showClient(customer.getFullName(), customer.docNumber, customer.phone);

                Receiver receiverSelected = result1.receivers.get(0);

                if (receiverSelected != null)
                    view.showReceiver(receiverSelected.name, receiverSelected.getDocNumber());
                else
                    view.setLoading(true);
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    @Override
    public void setPackagesListView(PackagesListContract.View view) {
        packagesListView = view;

        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order result1 = (Order) result;
                view.showBaskets(result1.baskets,result1.items);
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });

    }

    /**
     * Fills the route view and also the toolbar, which must already be set through
     * setTravelToolbarView when this callback runs.
     */
    @Override
    public void setView(OrderRouteContract.View view) {
        orderRouteView = view;

        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order result1 = (Order) result;
                view.showAddress(result1.address.fullAddress);
                travelToolbarView.setOrderId(result1.ecomIdAlt);

                travelToolbarView.setStatus(OrderStatus.Delivery.fromOrderStatus(result1.getStatus()));

                // The sub-status comes from the toolbar comparing the delivery window with the
                // order time, and is written onto the order before the semaphore reads it on the
                // next line, so these two steps must stay in this order.
                result1.setSubStatus(Order.SubStatus.fromCode(travelToolbarView.compareTimes(result1.window, result1.getTime())));

                travelToolbarView.setSemaphore(OrderStatus.Semaphore.fromOrderStatus(result1.getStatus(),result1.getSubStatus()));
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    @Override
    public void setView(JanisFABContract.View view) {
        // No implementation needed
    }


    /**
     * Only stores the view; loadRoute's callback uses it later.
     */
    @Override
    public void setMapView(MapContract.View view) {
        mapView = view;
    }

    @Override
    public void onBackClicked() {
        if (navigationListener != null) {
            navigationListener.onBack();
        }
    }

    /**
     * Keeps the loaded order in currentOrder and places its marker; setMapView must have run
     * first.
     */
    @Override
    public void loadRoute() {
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                currentOrder = (Order) result;
                mapView.showOrderMarker(currentOrder);
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    /**
     * Distance is shown as its ready-made text, while the duration's raw value goes through
     * AppUtils.formatInfoValue; orderRouteView must already be set.
     */
    @Override
    public void showRoute(Info duration, Info distance) {
        orderRouteView.showDistance(distance.getText());
        orderRouteView.showTravelTime(AppUtils.formatInfoValue(duration.getValue()));
    }

    @Override
    public void openPackage(com.dalnetia.janis.logistic.datamodel.Package pack) {
        if (navigationListener != null) {
            navigationListener.onPackageSelected(pack);
        }
    }

    @Override
    public void callClientPhone(Context context, String clientPhone) {
        AppUtils.callPhone(context,clientPhone);
    }

    /**
     * Raises onOrderConfirmed only when the current order's id equals orderId; a different id or a
     * failed load does nothing.
     */
    public void onOrderMatched(final int orderId) {
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order order = (Order) result;
                if (order.id == orderId) {
                    navigationListener.onOrderConfirmed();
                }
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    public void setNavigationListener(TravelListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * Ignores the tap while the listener reports an update in progress; otherwise shows progress,
     * marks arrival through OrderModel and advances through onNext once the request succeeds.
     */
    @Override
    public void onFabClicked(Context context) {

        if (navigationListener.isUpdating()) {
            return;
        }

        navigationListener.showProgress();
        orderModel.markArrived(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                UpdateBackendResponse response = (UpdateBackendResponse) result;
                notifyUpdated();
            }

            @Override
            public void onFailure(Throwable error) {

            }

            // Re-checks the listener because it runs only after the arrival request has finished.
            public void notifyUpdated() {
                if (navigationListener != null) {
                    navigationListener.onNext();
                }
            }

        });

    }
}
