/*
 * Handles clicks in the order list. Only an order that is in transit or has arrived opens the
 * current order through the fragment's presenter.
 */
package app.ui.listeners;

import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.adapter.OrdersAdapter;
import com.dalnetia.janis.logistic.mvp.fragment.OrderListFragment;

public final class OrderClickListener implements OrdersAdapter.OnClickListener {
    public final OrderListFragment fragment;

    public OrderClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOrderClicked(Order order) {
        if (order.isInTransitOrArrived()) {
            // The clicked order is not passed on, so the presenter decides which order is current.
            // Clicks on any other order do nothing.
            fragment.presenter.openCurrentOrder(fragment.getActivity());
        }
    }


}
