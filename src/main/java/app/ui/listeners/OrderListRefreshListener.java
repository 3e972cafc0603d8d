package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnetia.janis.logistic.mvp.fragment.OrderListFragment;

/**
 * Ties a swipe-refresh listener to its OrderListFragment and adds no methods.
 */
public final class OrderListRefreshListener implements SwipeRefreshLayout.h_2 {
    public final OrderListFragment fragment;

    public OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }
}
