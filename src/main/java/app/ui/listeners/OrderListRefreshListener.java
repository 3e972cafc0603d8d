package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnetia.janis.logistic.mvp.fragment.OrderListFragment;

/**
 * Ties a swipe-refresh listener to its OrderListFragment: a swipe reloads the list.
 */
public final class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OrderListFragment fragment;

    public OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        // true clears the cached route, so the swipe asks the backend again.
        fragment.presenter.loadOrders(true);
    }
}
