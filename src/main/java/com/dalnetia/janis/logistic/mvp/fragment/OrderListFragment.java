/*
 * Shows orders in a vertical RecyclerView and keeps their directions current from location
 * updates. The adapter, swipe-to-refresh listener and location receiver are set up once the
 * activity exists, and then the fragment registers with the presenter. Each resume reloads orders
 * and listens for location broadcasts until the next pause. The presenter answers through
 * showOrders or showEmptyState, and both stop the refresh spinner. onOrderUpdated shows a dialog
 * when a changed order was in transit or arrived, then clears the list and reloads.
 */
package com.dalnetia.janis.logistic.mvp.fragment;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.mvp.activity.BaseActivity;
import com.dalnetia.janis.logistic.mvp.adapter.OrdersAdapter;
import com.dalnetia.janis.logistic.mvp.contract.OrderListContract;

import app.directions.LocationReceiver;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.OrderClickListener;
import app.ui.listeners.OrderListRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment<OrderListContract.Presenter> implements OrderListContract.View {
  public static final String TAG = "ordersFragment";

  /**
   * Created in onActivityCreated; every later callback uses it and relies on that having run.
   */
  private OrdersAdapter adapter;
  @BindView(R.id.list)
  public RecyclerView list;
  @BindView(R.id.swipe_refresh)
  public SwipeRefreshLayout swipeRefresh;
  private LocationReceiver locationReceiver;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_orders_list, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = getActivity();

    adapter = new OrdersAdapter(activity);
    adapter.setOnClickListener(new OrderClickListener(this));
    list.setAdapter(adapter);
    list.setLayoutManager(new LinearLayoutManager(getActivity()));

    swipeRefresh.setOnRefreshListener(new OrderListRefreshListener(this));

    // Each location broadcast recomputes the adapter's directions.
    LocationReceiver.LocationListener locationListener = location -> adapter.updateDirections(location);
    locationReceiver = new LocationReceiver(locationListener);

    presenter.setOrderListView(this);
  }

  @Override
  public void showOrders(List<Order> orders) {
    adapter.setOrders(orders);
    // The host must be a BaseActivity, or the cast fails; getActivity returns null once the
    // fragment is detached, hence the check.
    BaseActivity activity = (BaseActivity) getActivity();
    if (activity != null) {
      if (activity.reportService != null) {
        // Seeds directions from the last reported location so they appear before the next
        // broadcast.
        Location location = activity.reportService.lastLocation;
        if (location != null) {
          adapter.updateDirections(location);
        }
      }
    }
    swipeRefresh.setRefreshing(false);
  }

  @Override
  public void showEmptyState() {
    swipeRefresh.setRefreshing(false);
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // The toast needs a context, so it is skipped when the fragment is detached.
      Toast.makeText(activity, R.string.generic_error_message, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, including the first one.
    presenter.loadOrders(false);
    LocalBroadcastManager.getInstance(getActivity())
        .registerReceiver(locationReceiver, new IntentFilter("CURRENT_LOCATION"));
  }

  @Override
  public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(getActivity())
        .unregisterReceiver(locationReceiver);
  }

  public void onOrderUpdated(int orderId, boolean isCancel) {
    // Checked before the adapter's orders are replaced below.
    if (adapter.isInTransitOrArrived(orderId)) {
      // The dialog is non-cancelable, so only the OK button closes it; isCancel chooses whether
      // the deleted or the postponed text goes into the message.
      new AlertDialog.Builder(getActivity())
          .setCancelable(false)
          .setTitle(R.string.dialog_order_canceled_title)
          .setMessage(getString(R.string.dialog_order_canceled_text,
              getString(isCancel ? R.string.deleted : R.string.postponed)))
          .setPositiveButton(R.string.ok, DismissDialogListener.INSTANCE)
          .create()
          .show();
    }

    // Emptied first so stale rows disappear while the fresh list loads.
    adapter.setOrders(new ArrayList<>());
    presenter.loadOrders(false);
  }

}
