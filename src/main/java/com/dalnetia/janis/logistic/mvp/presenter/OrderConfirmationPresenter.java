/*
 * Drives the order confirmation screen, shared by a travel toolbar, a map and an order details
 * view that are handed in through their setters. Attaching the details view loads the current
 * order and fills both the details and the toolbar, so the toolbar view must be set before that
 * load completes. startTransit reports the route start, then starts transit for the order. After
 * that it either moves on at once or shows a GPS reminder dialog whose dismissal moves on.
 * Navigation goes through an optional back/next listener set after construction.
 */
package com.dalnetia.janis.logistic.mvp.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.provider.Settings;

import com.akexorcist.googledirection.model.Info;
import com.dalnetia.janis.logistic.datamodel.Basket;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Payments;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.mvp.NavigationListener;
import com.dalnetia.janis.logistic.mvp.contract.MapContract;
import com.dalnetia.janis.logistic.mvp.contract.OrderDetailsContract;
import com.dalnetia.janis.logistic.mvp.contract.TravelToolbarContract;
import com.dalnetia.janis.logistic.mvp.dialog.RemindGpsDialog;
import com.dalnetia.janis.logistic.mvp.model.ClientModel;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;
import com.dalnetia.janis.logistic.mvp.view.OrderStatus;
import com.dalnetia.janis.logistic.service.response.UpdateBackendResponse;
import com.google.android.gms.maps.model.LatLng;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import common.util.AppUtils;

import app.backend.sync.LogisticPresenter;

import java.util.Calendar;

public class OrderConfirmationPresenter implements TravelToolbarContract.Presenter,
        MapContract.Presenter, OrderDetailsContract.Presenter, RemindGpsDialog.RemindGpsDialogListener {

    private RouteModel routeModel;
    private ClientModel clientModel;
    private OrderModel orderModel;
    private MapContract.View mapView;
    private TravelToolbarContract.View travelToolbarView;
    private OrderDetailsContract.View orderDetailsView;
    /**
     * Optional: onBackClicked and startTransit return early while it is null, but onDismiss and
     * the route-report failure path call it without a check.
     */
    private NavigationListener.BackNext navigationListener;

    public OrderConfirmationPresenter(RouteModel routeModel, OrderModel orderModel,
                                      ClientModel clientModel) {
        this.routeModel = routeModel;
        this.orderModel = orderModel;
        this.clientModel = clientModel;
    }

    @Override
    public void openLocationSettings(AppCompatActivity activity) {
        // Opens the system screen where location providers are turned on.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }

    @Override
    public void setOrderDetailsView(OrderDetailsContract.View orderDetailsView) {
        this.orderDetailsView = orderDetailsView;

        // The toolbar and details are filled only when this load succeeds; a failed load leaves
        // both views untouched.
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback<Order>() {
            @Override
            public void onSuccess(Order order) {
                orderDetailsView.setPostponeVisible(false);

                orderDetailsView.showClientName(order.customer.getFullName());

                Receiver receiver = order.getSelectedReceiver();
                orderDetailsView.showReceiverName(receiver.name);
                orderDetailsView.showReceiverDoc(receiver.getDocNumber());
                orderDetailsView.showBasketCount(order.baskets.size());
                // Sums the items of every basket, so two baskets of 3 and 4 items show 7, apart
                // from the order's own item count shown next.
                int products = 0;
                for (Basket basket : order.baskets) {
                    products += basket.items.size();
                }
                orderDetailsView.showBasketItemCount(products);
                orderDetailsView.showItemCount(order.items.size());
                orderDetailsView.showAddress(order.address.fullAddress);
                orderDetailsView.showDeliveryWindow(order.window);


                Payments payments = order.getCashPayment();
                // The payment block appears only with a cash payment and a nonzero amount to
                // collect; a null amount or 0 hides it.
                if(payments!=null && order.toPaidByClient!=null && order.toPaidByClient!=0){
                    orderDetailsView.setPaymentsVisible(true);
                    orderDetailsView.showPaymentName(payments.getPaymentSystemName());
                    orderDetailsView.showPaymentAmount(String.valueOf(order.toPaidByClient));
                } else {
                    orderDetailsView.setPaymentsVisible(false);
                }

                // The toolbar view must be attached by now, as this callback writes to it.
                travelToolbarView.setOrderId(order.ecomIdAlt);
                travelToolbarView.setStatus(OrderStatus.Delivery.fromOrderStatus(order.getStatus()));
                travelToolbarView.setSemaphore(OrderStatus.Semaphore.fromOrderStatus(order.getStatus(), order.getSubStatus()));

                showFinishedInTime(order.window, order.windowEndDate);
            }

            @Override
            public void onFailure(Throwable exception) {

            }
        });
    }

    @Override
    public void loadDetails() {

    }

    @Override
    public void loadRoute() {
        // Puts the current order's marker on the map; a failed load leaves the map unchanged.
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback<Order>(){
            @Override
            public void onSuccess(Order order) {
                mapView.showOrderMarker(order);
            }

            @Override
            public void onFailure(Throwable exception) { }
        });
    }

    @Override
    public void onBackClicked() {
        if (navigationListener == null) {
            return;
        }
        navigationListener.onBack();
    }

    /**
     * Shows the seconds from now until the hour parsed from windowEndRaw, formatted by AppUtils,
     * and turns it red once that moment has passed; a fromTo without a dash leaves the toolbar
     * untouched.
     */
    public final void showFinishedInTime(String fromTo, String windowEndRaw) {
        if (!fromTo.contains("-")) {
            return;
        }

        // windowEndRaw = "2018-01-01T20:00-21:00" or "2018-01-01T20-21"
        String startDate = windowEndRaw.split("T")[0]; // 2018-08-08
        int dayofMonth = Integer.valueOf(startDate.split("-")[2]); // 08
        // Calendar months count from 0, so "08" becomes 7.
        int monthOfYearZeroBased = Integer.valueOf(startDate.split("-")[1])-1;
        int year = Integer.valueOf(startDate.split("-")[0]); // 2018

        
        String startHourAndMinute = windowEndRaw.split("T")[1];
        startHourAndMinute = startHourAndMinute.split("-")[0]; // 20:00 or 20

        int hours;
        int minutes;
        // With a colon both hour and minute are read; a bare hour such as "20" gets minute 0.
        if (startHourAndMinute.contains(":")) {
            String hh=startHourAndMinute.split(":")[0];
            String mm=startHourAndMinute.split(":")[1];
            hours = Integer.valueOf(hh); // 20
            minutes = Integer.valueOf(mm); // 00
        } else {
            hours = Integer.valueOf(startHourAndMinute); // 20
            minutes = 0;
        }

        Calendar now = Calendar.getInstance();

        // Only year through minute are set, so seconds and milliseconds stay those of the current
        // moment.
        Calendar finishTime = Calendar.getInstance();
        finishTime.set(year, monthOfYearZeroBased, dayofMonth, hours, minutes);

        // Example: finish 20:00 with now 19:30 gives 1800, and now 20:10 gives -600, which turns
        // the text red.
        long timeDifferenceInSeconds = (finishTime.getTimeInMillis() - now.getTimeInMillis()) / 1000;
        travelToolbarView.setFinishedInTime(AppUtils.formatInfoValue(timeDifferenceInSeconds));
        // Only the overdue case sets a color; otherwise the current color is left as it is.
        if (timeDifferenceInSeconds < 0) {
            travelToolbarView.setFinishedInTimeColor(Color.RED);
        }
    }

    @Override
    public void setTravelToolbarView(TravelToolbarContract.View travelToolbarView) {
        this.travelToolbarView = travelToolbarView;

        // The confirmation toolbar hides elapsed time and shows the back button.
        travelToolbarView.setElapsedTimeVisible(false);
        travelToolbarView.setBackVisible(true);
    }

    @Override
    public void setMapView(MapContract.View mapView) {
        this.mapView = mapView;
    }

    /**
     * Nothing happens without a navigation listener. The route start is reported first, and its
     * Boolean tells whether the route had already begun.
     */
    @Override
    public void startTransit(FragmentManager fragmentManager, LatLng origin) {
        if (navigationListener == null) {
            return;
        }
        routeModel.reportRouteStartIfNeeded(new LogisticPresenter.Callback<Boolean>() {
            @Override
            public void onSuccess(final Boolean routeAlreadyStarted) {
                orderModel.startTransit(origin, new LogisticPresenter.Callback<UpdateBackendResponse>(){
                    @Override
                    public void onSuccess(UpdateBackendResponse updateBackendResponse) {
                        // When the route had not been started before, the GPS reminder is shown
                        // and navigation waits for its dismissal in onDismiss; otherwise the flow
                        // moves on at once.
                        if (!routeAlreadyStarted) {
                            RemindGpsDialog fragment = new RemindGpsDialog();
                            // The presenter is the dialog's listener, so its onDismiss continues
                            // to the next screen.
                            fragment.setListener(OrderConfirmationPresenter.this);
                            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.add(fragment, RemindGpsDialog.TAG);
                            ft.commit();
                        } else {
                            navigationListener.onNext();
                        }
                    }

                    @Override
                    public void onFailure(Throwable exception) { }
                });
            }

            @Override
            public void onFailure(Throwable exception) {
                // If reporting the route start fails, the flow still moves on, and startTransit on
                // the order model is never called.
                navigationListener.onNext();
            }
        });
    }

    @Override
    public void showRoute(Info duration, Info distance) {
        // Duration is formatted from its raw value by AppUtils, while distance uses its ready-made
        // text.
        orderDetailsView.showTravelTime(AppUtils.formatInfoValue(duration.getValue()));
        orderDetailsView.showDistance(distance.getText());
    }

    @Override
    public void onDismiss() {
        navigationListener.onNext();
    }

    /**
     * Goes back when the current order's id equals orderId; other ids, a missing listener and
     * failed loads change nothing.
     */
    public void checkOrderFinished(final int orderId) {
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback<Order>() {
            @Override
            public void onSuccess(Order order) {
                if (order.id == orderId && navigationListener != null) {
                    navigationListener.onBack();
                }
            }

            @Override
            public void onFailure(Throwable exception) { }
        });
    }

    @Override
    public void onLocationChanged(Location location) { }

    public void setNavigationListener(NavigationListener.BackNext navigationListener) {
        this.navigationListener = navigationListener;
    }
}
