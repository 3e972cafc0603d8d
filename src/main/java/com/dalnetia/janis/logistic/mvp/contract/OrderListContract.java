package com.dalnetia.janis.logistic.mvp.contract;

import android.content.Context;

import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * Contract for the order list screen.
 */
public interface OrderListContract {

    /**
     * showEmptyState is separate from showOrders, so the presenter decides which one to call for
     * an empty result.
     */
    interface View {
        // Shows a list of orders
        void showOrders(List<Order> orders);

        // Shows the screen state for an empty list
        void showEmptyState();
    }

    interface Presenter extends BasePresenter {
        // Sets the view that shows the list of orders
        void setView8(View view);

        // Fetches a list of orders and then sends it to the view to show it
        void loadOrders(Context context);

        /**
         * Sets showCompleted flag to determine if completed orders
         * should be shown in the list.
         * @param flag The flag indicating if it should show completed orders.
         */
        void setShowCompleted(boolean flag);
    }

}
