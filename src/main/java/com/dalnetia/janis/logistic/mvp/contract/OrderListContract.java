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
        void setOrderListView(View view);

        // Opens the current order: the travel screen while it is in transit, else its delivery
        void openCurrentOrder(Context context);

        /**
         * Fetches a list of orders and then sends it to the view to show it.
         * @param refresh true fetches the route again instead of using the cached one.
         */
        void loadOrders(boolean refresh);
    }

}
