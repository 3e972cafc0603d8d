/*
 * Drives the delivery confirmation screen and its travel toolbar from the current order. It then
 * sends the driver either forward, when the order is delivered, or to an alternative step, when a
 * not-delivered motive is chosen. Each view setter stores its view and then loads the current
 * order from OrderModel asynchronously before filling the view in. The not-delivered path fetches
 * motives through MotiveModel and hands them to a DialogListener, whose choice comes back through
 * applyMotive. The order model holds a motive type only along that alternative path, because
 * goNext clears it.
 */
package com.dalnetia.janis.logistic.mvp.presenter;

import android.content.Context;

import com.dalnetia.janis.logistic.datamodel.Motive;
import com.dalnetia.janis.logistic.datamodel.MotiveType;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.NavigationListener;
import com.dalnetia.janis.logistic.mvp.contract.DeliveryConfirmationContract;
import com.dalnetia.janis.logistic.mvp.contract.TravelToolbarContract;
import com.dalnetia.janis.logistic.mvp.model.MotiveModel;
import com.dalnetia.janis.logistic.mvp.model.OrderModel;
import com.dalnetia.janis.logistic.mvp.view.OrderStatus;

import common.util.AppUtils;

import app.backend.sync.LogisticPresenter;

import java.util.List;

/**
 * One instance backs both the toolbar and the confirmation contracts. The constructor takes only
 * the models, so the navigation and dialog listeners must be set afterwards.
 */
public class DeliveryConfirmationPresenter implements TravelToolbarContract.Presenter, DeliveryConfirmationContract.Presenter {

    private OrderModel orderModel;
    private MotiveModel motiveModel;

    private DialogListener dialogListener;
    private NavigationListener.BackNext navigationListener;

    private TravelToolbarContract.View travelToolbarView;
    private DeliveryConfirmationContract.View deliveryConfirmationView;

    /**
     * Set before a motives request starts and reset in both callbacks, so a failed load still lets
     * the driver try again.
     */
    private boolean gettingModels = false;

    public DeliveryConfirmationPresenter(OrderModel orderModel, MotiveModel motiveModel) {
        this.orderModel = orderModel;
        this.motiveModel = motiveModel;
    }

    @Override
    public void callClientPhone(Context context,String phone) {
        AppUtils.callPhone(context, phone);
    }

    @Override
    public void onBackClicked() {
        navigationListener.onBack();
    }

    @Override
    public void setView(final DeliveryConfirmationContract.View deliveryConfirmationView) {
        this.deliveryConfirmationView = deliveryConfirmationView;
        // Views are filled only on success, so a failed load leaves the screen unchanged. The
        // receiver fields read entry 0 of order.receivers, which assumes the order has at least
        // one receiver.
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order order = (Order) result;
                deliveryConfirmationView.showElapsedTime(order.getStartedTime());
                deliveryConfirmationView.showAddress(order.address.fullAddress);
                deliveryConfirmationView.showClientName(order.customer.getFullName());
                deliveryConfirmationView.showClientDocNumber(order.customer.docNumber);
                deliveryConfirmationView.showClientPhone(order.customer.phone);
                deliveryConfirmationView.showReceiverName(order.receivers.get(0).name);
                deliveryConfirmationView.showReceiverDocNumber(order.receivers.get(0).getDocNumber());
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void setTravelToolbarView(final TravelToolbarContract.View travelToolbarView) {
        this.travelToolbarView = travelToolbarView;
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                Order order = (Order) result;
                travelToolbarView.setElapsedTimeVisible(false);
                travelToolbarView.setStatus(OrderStatus.Delivery.AT_DESTINATION);
                // The view compares the order window with the order time, and the resulting code
                // becomes the sub-status stored on the order. The semaphore on the next line is
                // derived from that sub-status, so this call must come first.
                order.setSubStatus(Order.SubStatus.fromCode(travelToolbarView.compareTimes(order.window, order.getTime())));
                travelToolbarView.setSemaphore(OrderStatus.Semaphore.fromOrderStatus(order.getStatus(), order.getSubStatus()));
                travelToolbarView.setOrderId(order.ecomIdAlt);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    @Override
    public void onDelivered(Context context) {
        // The context is not used, and a delivered order goes straight to the next step.
        goNext();
    }

    @Override
    public void onNotDelivered() {
        // Only one motives request at a time
        if(dialogListener != null && !gettingModels) {
            gettingModels = true;
            // Does nothing until a dialog listener is set. On success the motives reach the
            // listener before the progress indicator is hidden.
            motiveModel.getMotives(new LogisticPresenter.Callback() {
                @Override
                public void onSuccess(Object result) {
                    List<Motive> motives = (List<Motive>) result;
                    dialogListener.onMotivesLoaded(motives);
                    deliveryConfirmationView.hideProgress();
                    gettingModels = false;
                }

                @Override
                public void onFailure(Throwable throwable) {
                    deliveryConfirmationView.hideProgress();
                    gettingModels = false;
                }
            });
        }
    }

    public void goNext() {
        // Drops any motive type left over from an earlier not-delivered choice, so the next step
        // does not see it.
        orderModel.clearMotiveType();
        if (navigationListener != null) {
            navigationListener.onNext();
        }
    }

    public void applyMotive(MotiveType motive) {
        // Stores the chosen motive on the order model and leaves through onAlternative rather than
        // onNext.
        orderModel.setMotiveType(motive);
        if(navigationListener != null) {
            navigationListener.onAlternative();
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void navigateIfOrderMatches(final int orderId) {
        // Only a current order whose id equals orderId navigates back, so events for other orders
        // are ignored.
        orderModel.loadCurrentOrder(new LogisticPresenter.Callback() {
            @Override
            public void onSuccess(Object result) {
                if(((Order) result).id == orderId) {
                    navigationListener.onBack();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    public void setNavigationListener(NavigationListener.BackNext navigationListener) {
        this.navigationListener = navigationListener;
    }

    public interface DialogListener {
        void onMotivesLoaded(List<Motive> motives);
    }
}
