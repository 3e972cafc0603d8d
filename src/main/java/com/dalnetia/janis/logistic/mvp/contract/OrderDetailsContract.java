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
     * Most values reach the view as ready strings, but package count, priority amount and color
     * are passed as ints for the view to render.
     */
    interface View {
        // Sets the text of the title
        void showTitle(String title);
        // Shows to the view the customer name
        void showCustomerName(String customerName);
        // Shows to the view the package count
        void showPackageCount(int packageCount);
        // Shows to the view the address
        void showAddress(String address);
        // Shows to the view the phone number string
        void showPhone(String phone);
        // Sets editable flag
        void setEditable(boolean editable);
        // Sets the notes text
        void showNotes(String notes);
        // Shows the order date
        void showDate(String date);
        // Shows the order status
        void showStatus(String status);
        // Shows the Zone name
        void showZone(String zone);
        // Shows the postal code to the view
        void showPostalCode(String postalCode);
        // Shows the priority label text
        void showPriority(int priorityAmount);
        // Shows the color label
        void showColor(int color);
        // Enables or disables the navigation button
        void setNavigationEnabled(boolean enabled);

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
