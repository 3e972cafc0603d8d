/*
 * Coordinates the last stages of a delivery: choosing a recipient, signing, reviewing packages and
 * submitting the result, all sharing a travel toolbar. Each screen attaches its view through a
 * setter or init, and most handlers load the current order from OrderModel asynchronously before
 * updating a view. Steps advance through BottomNavigationListener: a chosen recipient leads to the
 * signature step, a saved signature to the camera step, and a submitted result closes the
 * delivery. Submitting also reloads the route, and once every order in it is finished, the
 * presenter ends the route run, clears cached directions and settings, and notifies
 * DialogListener.
 */
package com.dalnetia.janis.logistic.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.dalnetia.janis.logistic.JanisLogisticApp;
import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.datamodel.Route;
import com.dalnetia.janis.logistic.mvp.NavigationListener;
import com.dalnetia.janis.logistic.mvp.contract.DeliveryFinalResumeContract;
import com.dalnetia.janis.logistic.mvp.contract.PackagePartialCounterContract;
import com.dalnetia.janis.logistic.mvp.contract.PackagesPartialListContract;
import com.dalnetia.janis.logistic.mvp.contract.RecipientSelectorContract;
import com.dalnetia.janis.logistic.mvp.contract.SignatureContract;
import com.dalnetia.janis.logistic.mvp.contract.TravelToolbarContract;
import com.dalnetia.janis.logistic.mvp.dialog.UnauthorizedRecipientDialog;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.model.RouteModel;
import com.dalnetia.janis.logistic.mvp.view.OrderStatus;
import com.google.android.gms.maps.model.LatLng;

import common.util.AppUtils;

import app.route.OrdersCallback;
import app.route.PendingOrderCallback;
import app.route.RouteManager;
import app.route.SignatureUploadCallback;
import app.directions.DirectionsCache;
import app.janis.store.SettingsStore;
import app.backend.sync.LogisticPresenter;

import java.util.ArrayList;

/**
 * One instance serves six presenter contracts, so its view and listener fields are filled
 * independently. Methods that use a field without a null check rely on the matching setter having
 * run first.
 */
public class DeliveryPresenter implements RecipientSelectorContract.Presenter, TravelToolbarContract.Presenter, DeliveryFinalResumeContract.Presenter, SignatureContract.Presenter, PackagesPartialListContract.Presenter, PackagePartialCounterContract.Presenter {

    private OrderModel orderModel;
    private RouteModel routeModel;

    private DialogListener dialogListener;
    private NavigationListener.Back navigationListener;
    private PackageListener packageListener;

    private RecipientSelectorContract.View recipientSelectorView;
    private TravelToolbarContract.View travelToolbarView;
    private DeliveryFinalResumeContract.View finalDeliveryResumeView;
    private PackagesPartialListContract.View packagesListView;
    private BottomNavigationListener bottomNavigationListener;
    /**
     * Attached by setPartialCounter. setView's load writes to it alongside packagesListView, so it
     * must be set before that load completes.
     */
    private PackagePartialCounterContract.View partialCounter;


    public DeliveryPresenter(OrderModel orderModel, RouteModel routeModel) {
        this.orderModel = orderModel;
        this.routeModel = routeModel;
    }

    @Override
    public void init(final Context context, final RecipientSelectorContract.View recipientSelectorView) {
        this.recipientSelectorView = recipientSelectorView;
            orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
                @Override
                public void onSuccess(Object result) {
                    Order order = (Order) result;

                    // The toolbar is used without a null check, so setTravelToolbarView must have attached it
                    // before this load completes.
                    travelToolbarView.setOrderId(order.ecomIdAlt);
                    // A recorded not-delivered reason decides which delivery label the toolbar
                    // shows.
                    travelToolbarView.setStatus(order.hasNotDeliveredReason() ? OrderStatus.Delivery.NOT_DELIVERED : OrderStatus.Delivery.DELIVERED);
                    order.setSubStatus(Order.SubStatus.fromCode(travelToolbarView.compareTimes(order.window, order.getTime())));
                    travelToolbarView.setSemaphore(OrderStatus.Semaphore.fromOrderStatus(order.getStatus(), order.getSubStatus()));

                    // Copies the receivers into a new list, so the added unauthorized entry never
                    // lands in order.receivers. The Receiver objects themselves are still shared
                    // with the order.
                    ArrayList<Receiver> receiverList = new ArrayList<>(order.receivers);
                    if (order.allowUnauthorizedPeople) {
                        // When the order allows unauthorized people, a placeholder receiver
                        // carrying the localized unauthorized label is appended as the last
                        // choice. Its other fields are empty strings.
                        Receiver unauthorizedRecipientMark = new Receiver(
                                "",
                                "",
                                context.getString(R.string.unauthorized),
                                "",
                                "");
                        receiverList.add(unauthorizedRecipientMark);
                    }
                    // Clears selection on every entry, including the shared receivers of the
                    // order, so the selector starts with nothing chosen.
                    for (Receiver receiver : receiverList) {
                        receiver.setSelected(false);
                    }
                    recipientSelectorView.showRecipients(receiverList);
                }

                @Override
                public void onFailure(Throwable throwable) {

                }
            });
    }

    @Override
    public void selectRecipient(Receiver receiver, final UnauthorizedRecipientDialog unauthorizedRecipientDialog) {
        // A dialog is only passed when the receiver comes from the unauthorized recipient flow
        if (unauthorizedRecipientDialog != null) {
            // dismiss is called on both success and failure. Only success notifies dialogListener.
            orderModel.addAuthorizedReceiver(receiver, new LogisticPresenter.Callback() {
                @Override
                public void onSuccess(Object result) {
                    if (unauthorizedRecipientDialog != null) {
                        unauthorizedRecipientDialog.dismiss();
                    }
                    if (dialogListener != null) {
                        dialogListener.onAuthorizedReceiverAdded();
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (unauthorizedRecipientDialog != null) {
                        unauthorizedRecipientDialog.dismiss();
                    }
                }
            });
        } else {
            // A direct selection skips the authorization call and moves on to the signature step.
            finishOrder();
        }
    }

    @Override
    public void setTravelToolbarView(final TravelToolbarContract.View travelToolbarView) {
        this.travelToolbarView = travelToolbarView;
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order order = (Order) result;
                travelToolbarView.setElapsedTimeVisible(false);
                // The back button is hidden on this toolbar.
                travelToolbarView.setBackVisible(false);
                travelToolbarView.setOrderId(order.ecomIdAlt);
                travelToolbarView.setStatus(order.hasNotDeliveredReason() ? OrderStatus.Delivery.NOT_DELIVERED : OrderStatus.Delivery.DELIVERED);
                order.setSubStatus(Order.SubStatus.fromCode(travelToolbarView.compareTimes(order.window, order.getTime())));
                // A not-delivered order always shows PENDING_LATE, ignoring the sub-status just
                // computed. Otherwise the semaphore follows status and sub-status, as it does in
                // init.
                travelToolbarView.setSemaphore(order.hasNotDeliveredReason() ? OrderStatus.Semaphore.PENDING_LATE : OrderStatus.Semaphore.fromOrderStatus(order.getStatus(), order.getSubStatus()));
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void addUnauthorizedRecipient() {
        if(dialogListener != null){
            dialogListener.showUnauthorizedRecipientDialog();
        }
    }

    @Override
    public void saveSignature(final Context context, final byte[] byteArray) {
        // Refreshes the route with nested callbacks. OrdersCallback wraps PendingOrderCallback,
        // which wraps SignatureUploadCallback, and each gets the RouteManager and the next
        // callback. The upload also carries the context and the signature bytes. When the
        // innermost callback succeeds, the flow moves to the camera step.
        RouteManager.getInstance().refreshRoute(false, new OrdersCallback(
                RouteManager.getInstance(), new PendingOrderCallback(
                RouteManager.getInstance(), new SignatureUploadCallback(
                RouteManager.getInstance(), context, byteArray, new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            public void finish() {
                if (bottomNavigationListener != null) {
                    // The listener is checked once, and then the current order is reloaded. The
                    // loaded order is not read, and a failed reload never shows the camera step.
                    orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                        }

                        public void finish() {
                            bottomNavigationListener.showCameraStep();
                        }
                    });
                }
            }
        }))));
    }

    @Override
    public void loadOrder() {
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order order = (Order) result;
                // Stamps the loaded order with the current clock before showing it, so the summary
                // displays the time at which this load completed.
                order.setFinishedTime(System.currentTimeMillis());
                finalDeliveryResumeView.showOrder(order);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void submitOrderResult(final LatLng latLng, final String deliveryObservation) {
        // A failed submission does nothing, so the delivery stays open.
        orderModel.finishOrder(latLng, deliveryObservation, new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }

            public void finish() {
                // After the order is finished, reloads the routes and counts how many orders in
                // the route are finished.
                routeModel.loadRoutes(false, new LogisticPresenter.Callback<Route>() {
                    @Override
                    public void onSuccess(Route route) {
                        // For example, a route of 5 orders with 5 finished ends the run, while 4
                        // finished only closes the delivery. An empty order list gives 0 == 0 and
                        // also ends the run.
                        int orderCount = 0;
                        for (Order orderAux : route.orders) {
                            if (orderAux.isFinished()) {
                                orderCount++;
                            }
                        }

                        // The route run ends once all of its orders are finished
                        if (orderCount == route.orders.size()) {
                            routeModel.endRouteRun(new LogisticPresenter.Callback() {
                                @Override
                                public void onSuccess(Object result) {
                                    finish();
                                }

                                @Override
                                public void onFailure(Throwable throwable) {

                                }

                                // After the run ends, the directions cache is marked cancelled and
                                // emptied, and the "driver_mode" and "directions_api" preferences
                                // are removed. originKnown is true only when both origin
                                // coordinates exist. dialogListener is not null-checked here.
                                public void finish() {
                                    DirectionsCache directionsCache = DirectionsCache.getInstance();
                                    directionsCache.cancelled = true;
                                    directionsCache.cache.clear();
                                    SettingsStore.getInstance(JanisLogisticApp.instance.getApplicationContext())
                                            .preferences.edit()
                                            .remove("driver_mode")
                                            .remove("directions_api")
                                            .apply();
                                    dialogListener.onRouteFinished(route.getOriginLat() != null && route.getOriginLng() != null);
                                }
                            });
                        } else {
                            // Resolves to the loadRoutes callback's finish below, as does its
                            // failure path. If endRouteRun fails, nothing navigates back.
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed route load still closes the delivery, because the order
                        // submission itself already succeeded.
                        finish();
                    }

                    public void finish() {
                        if (bottomNavigationListener != null) {
                            bottomNavigationListener.closeDelivery();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setFinalResumeView(DeliveryFinalResumeContract.View finalDeliveryResumeView) {
        this.finalDeliveryResumeView = finalDeliveryResumeView;
    }

    @Override
    public void onBackClicked() {
        if (navigationListener != null) {
            navigationListener.onBack();
        }
    }

    @Override
    public void selectPackage(com.dalnetia.janis.logistic.datamodel.Package p) {
        if (packageListener != null) {
            packageListener.onPackageToggled(p);
        }
    }

    @Override
    public void openPackageDetails(com.dalnetia.janis.logistic.datamodel.Package p) {
        if (packageListener != null) {
            packageListener.showPackageDetails(p);
        }
    }

    @Override
    public void onFabClicked() {
        if (bottomNavigationListener != null) {
            bottomNavigationListener.showSignatureStep();
        }
    }

    @Override
    public void setSelectionMode(boolean flag) {
        // The selection mode flag directly drives the visibility of the next button.
        packagesListView.setNextVisible(flag);
    }

    @Override
    public void setView(final PackagesPartialListContract.View packagesListView) {
        this.packagesListView = packagesListView;
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order order = (Order) result;
                // Both views receive the same baskets and items. partialCounter is used without a
                // null check, so setPartialCounter must come before this load completes.
                packagesListView.showBaskets(order.baskets, order.items);
                partialCounter.showItems(order.baskets, order.items);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * Reloads the current order before the signature step, without reading it. A failed load keeps
     * the current step.
     */
    public void finishOrder() {
        if (bottomNavigationListener != null) {
            orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
                @Override
                public void onSuccess(Object result) {
                    finish();
                }

                @Override
                public void onFailure(Throwable throwable) {

                }

                public void finish() {
                    bottomNavigationListener.showSignatureStep();
                }
            });
        }
    }

    public void goPrevious() {
        if (bottomNavigationListener != null) {
            // Closes the delivery without submitting any result.
            bottomNavigationListener.closeDelivery();
        }
    }

    public void openRouteInMaps(final Activity activity) {
        routeModel.loadRoutes(false, new LogisticPresenter.Callback<Route>() {
            @Override
            public void onSuccess(Route route) {
                // With both origin coordinates known, the query takes the form ":q=lat,lng", e.g.
                // ":q=-34.6,-58.4". If either coordinate is null, an empty string is passed.
                AppUtils.openMapNavigation(activity, route.getOriginLat() == null || route.getOriginLng() == null ? "" : ":q=" + route.getOriginLat() + "," + route.getOriginLng());
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    public void handleOrderDone(final int orderId) {
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                // Closes the delivery only when the finished order is the current one. The bottom
                // navigation listener is expected to be set by then.
                if (((Order) result).id == orderId) {
                    bottomNavigationListener.closeDelivery();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    public void setBottomNavigationListener(BottomNavigationListener bottomNavigationListener) {
        this.bottomNavigationListener = bottomNavigationListener;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setNavigationListener(NavigationListener.Back navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void setPartialCounter(PackagePartialCounterContract.View partialCounter) {
        this.partialCounter = partialCounter;
    }

    public void setPackageListener(PackageListener packageListener) {
        this.packageListener = packageListener;
    }

    /**
     * Implemented by the screen host. It shows the unauthorized-recipient dialog, learns when a
     * receiver was authorized, and is told whether the finished route has a known origin.
     */
    public interface DialogListener {
        void onAuthorizedReceiverAdded();

        void showUnauthorizedRecipientDialog();

        void onRouteFinished(boolean originKnown);
    }

    /**
     * Step navigation requested by this presenter: signature after a recipient or the FAB, camera
     * after the signature, and close after a submission or a matching done order.
     */
    public interface BottomNavigationListener {
        void showCameraStep();

        void closeDelivery();

        void showSignatureStep();

        void showSummaryStep();
    }

    /**
     * Receives the toggles and detail requests forwarded by selectPackage and openPackageDetails.
     * Both calls are dropped while no listener is set.
     */
    public interface PackageListener {
        void onPackageToggled(com.dalnetia.janis.logistic.datamodel.Package p);

        void showPackageDetails(com.dalnetia.janis.logistic.datamodel.Package p);
    }
}
