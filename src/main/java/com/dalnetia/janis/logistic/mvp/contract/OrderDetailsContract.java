package com.dalnetia.janis.logistic.mvp.contract;

import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

import androidx.fragment.app.FragmentManager;

/**
 * Contract for the order details screen: the presenter loads the details and pushes each field to
 * the view separately.
 */
public interface OrderDetailsContract {

    /**
     * Most values reach the view as ready strings, but the basket and item counts are passed as
     * ints for the view to render.
     */
    interface View {
        // Shows the delivery window
        void showDeliveryWindow(String window);
        // Shows the amount the client pays
        void showPaymentAmount(String amount);
        // Shows the count of items outside baskets
        void showItemCount(int itemCount);
        // Shows the payment system's name
        void showPaymentName(String paymentName);
        // Shows the delivery address
        void showAddress(String address);
        // Shows or hides the postpone button
        void setPostponeVisible(boolean visible);
        // Shows the client's name
        void showClientName(String clientName);
        // Shows the receiver's name
        void showReceiverName(String receiverName);
        // Shows the travel time
        void showTravelTime(String time);
        // Shows the receiver's document number
        void showReceiverDoc(String doc);
        // Shows the distance
        void showDistance(String distance);
        // Shows the count of items in baskets
        void showBasketItemCount(int count);
        // Shows the basket count
        void showBasketCount(int count);
        // Shows or hides the payment row
        void setPaymentsVisible(boolean visible);

    }

    interface Presenter extends BasePresenter {
        // Set the view where the presenter will act
        void setOrderDetailsView(View view);
        // Loads the details and sends them to the view
        void loadDetails();

        // Starts the transit to the current order from origin
        void startTransit(FragmentManager fragmentManager, LatLng origin);
    }
}
