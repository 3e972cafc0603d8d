/*
 * Shows delivery orders in a RecyclerView and fills each row from the order's status, receiver,
 * address, delivery window, cash payment and any cached route to it. Binding, clicks,
 * isInTransitOrArrived and updateDirections all read the list stored by setOrders.
 * updateDirections requests one route per order through DirectionsCache, chaining each request
 * from the previous order's address, and each success refreshes that order's row. onBindViewHolder
 * then reads the first leg back from the cache to show time, distance and a status semaphore. A
 * CountDownLatch keeps a new batch of requests from starting until every callback of the previous
 * batch has arrived.
 */
package com.dalnetia.janis.logistic.mvp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.directions.DirectionsCache;
import common.util.AppUtils;
import util.text.Strings;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.dalnetia.janis.logistic.R;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Payments;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.dalnetia.janis.logistic.mvp.view.OrderAddress;
import com.dalnetia.janis.logistic.mvp.view.OrderPayments;
import com.dalnetia.janis.logistic.mvp.view.OrderReceiver;
import com.dalnetia.janis.logistic.mvp.view.OrderStatus;
import com.dalnetia.janis.logistic.mvp.view.OrderWindow;
import com.google.android.gms.maps.model.LatLng;

import com.akexorcist.googledirection.DirectionCallback;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.MyViewHolder> {

    private static final String TAG = "OrdersAdapter";

    private Context context;
    /**
     * Null until setOrders runs; getItemCount treats null as an empty list.
     */
    private List<Order> orders;
    /**
     * Optional; row clicks do nothing while it is null.
     */
    private OnClickListener onClickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(MyViewHolder vh, int position) {
        Order pedido = orders.get(position);

        //status
        vh.status.setStatus(OrderStatus.Delivery.fromOrderStatus(pedido.getStatus()));
        //id
        vh.orderIdText.setText(vh.itemView.getResources().getString(R.string.id_format_string, pedido.ecomIdAlt));
        //address
        vh.address.setAddress(pedido.address.fullAddress);
        //client name
        vh.receiver.setClientName(pedido.customer.getFullName());
        //receiver
        Receiver receiver = pedido.getSelectedReceiver();
        vh.receiver.setReceiverName(receiver.name);
        vh.receiver.setReceiverDoc(receiver.getDocNumber());

        vh.window.setDeliveryWindow(pedido.window);
        // Reset to normal background
        vh.itemView.setBackground(vh.normalBackground);
        Payments cashPayment = pedido.getCashPayment();
        Float toPaidByClient = pedido.toPaidByClient;
        // The payment block shows only when the order has a cash payment and a non-null, nonzero
        // amount to collect; for example, an amount of 0f or null hides it even when a cash
        // payment is present.
        if (cashPayment != null && ( toPaidByClient != null && toPaidByClient != 0f )){
            vh.payments.setPaymentsVisible(true);
            vh.payments.setPaymentName(cashPayment.getPaymentSystemName());
            // String.valueOf on the Float gives text such as 150.0, with no currency formatting.
            vh.payments.setPaymentAmount(String.valueOf(pedido.toPaidByClient));
        }
        else {
            vh.payments.setPaymentsVisible(false);
        }
        // OrderStatus color, by position of the status in Order.Status
        switch (pedido.getStatus().ordinal()){
            // Colors follow the declaration order of Order.Status, so reordering that enum changes
            // the colors; ordinals outside 0 to 5 leave the indicator color as it was.
            case 0:
                vh.indicator.setBackgroundColor(ContextCompat.getColor(vh.indicator.getContext(), R.color.grey3));
                break;
            case 1:
                vh.indicator.setBackgroundColor(ContextCompat.getColor(vh.indicator.getContext(), R.color.green1));
                break;
            case 2:
                vh.indicator.setBackgroundColor(ContextCompat.getColor(vh.indicator.getContext(), R.color.red));
                break;
            case 3:
            case 4:
                // These two statuses also swap the row background; the reset to the normal
                // background above undoes this when a recycled holder is rebound to another order.
                vh.itemView.setBackground(vh.roundedBlueBackground);
                vh.indicator.setBackgroundColor(ContextCompat.getColor(vh.indicator.getContext(), R.color.blue));
                break;
            case 5:
                vh.indicator.setBackgroundColor(ContextCompat.getColor(vh.indicator.getContext(), R.color.orange));
                break;
        }
        // First leg of the cached route for this order, if any
        DirectionsCache directionsCache = DirectionsCache.getInstance();
        int orderId = pedido.id;
        Leg leg = null;
        // While the cache is marked cancelled, rows show no route data at all.
        if (!directionsCache.cancelled) {
            DirectionsCache.CachedDirection entry = directionsCache.cache.get(orderId);
            Direction direction = entry != null ? entry.direction : null;
            // A leg is used only when a direction is cached for this order id, carries no error
            // message, and has at least one route with at least one leg.
            if (direction != null && Strings.isNullOrEmpty(direction.getErrorMessage()) && !direction.getRouteList().isEmpty()
                    && !direction.getRouteList().get(0).getLegList().isEmpty()) {
                leg = direction.getRouteList().get(0).getLegList().get(0);
            }
        }
        if (leg != null) {
            vh.window.setTime(AppUtils.formatInfoValue(leg.getDuration().getValue()));
            vh.window.setDistance(leg.getDistance().getText());
            vh.status.setSemaphore(OrderStatus.Semaphore.fromOrderStatus(pedido.getStatus(), pedido.getSubStatus()));
        }else{
            vh.window.setTime("");
            vh.window.setDistance("");
            // Blanking time, distance and the status icon keeps a recycled holder from showing the
            // previous order's route.
            vh.status.iconImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public OrdersAdapter(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    public MyViewHolder createViewHolder(ViewGroup parent) {
        // The parent must be the RecyclerView itself; the cast is kept so the click handler can
        // ask it for positions.
        RecyclerView recyclerView = (RecyclerView) parent;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        itemView.setOnClickListener(v -> {
            // The position is read at click time instead of being captured here, because the
            // holder is reused for other positions.
            int currentPosition = recyclerView.getChildAdapterPosition(v);
            if(onClickListener != null){
                onClickListener.onOrderClicked(orders.get(currentPosition));
            }
        });
        return new MyViewHolder(itemView);
    }

    /**
     * Linear scan by order id; returns the check of the first match, or false when no order has
     * that id.
     */
    public boolean isInTransitOrArrived(int orderId) {
        for (Order o : orders) {
            if (o.id == orderId) {
                return o.isInTransit() || o.isInTransitOrArrived();
            }
        }
        return false;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.status) public OrderStatus status;
        @BindView(R.id.text_route_id) public TextView orderIdText;
        @BindView(R.id.receiver) public OrderReceiver receiver;
        @BindView(R.id.address) public OrderAddress address;
        @BindView(R.id.window) public OrderWindow window;
        @BindView(R.id.payments) public OrderPayments payments;
        @BindView(R.id.indicator) public View indicator;

        @BindDrawable(R.drawable.background_item_order) public Drawable normalBackground;
        @BindDrawable(R.drawable.rounded_border_blue) public Drawable roundedBlueBackground;

        /**
         * ButterKnife.bind fills the view and drawable fields from the inflated item before any
         * bind call uses them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener{
        void onOrderClicked(Order pedido);
    }

    /**
     * Counts the direction callbacks still pending for the current batch; while the count is above
     * zero, updateDirections does nothing.
     */
    private CountDownLatch directionsCountDownLatch;

    public void updateDirections(Location currLocation) {
        if (directionsCountDownLatch != null && directionsCountDownLatch.getCount() > 0) {
            //Update in progress
        } else {
            if(getItemCount() != 0){
                // One count per order; each callback calls countDown once, so the latch reaches
                // zero only after every request has answered.
                directionsCountDownLatch = new CountDownLatch(orders.size());
                LatLng start = null;
                for (int i = 0; i < orders.size(); i++) {
                    LatLng end = new LatLng(orders.get(i).address.lat, orders.get(i).address.lng);

                    // Requests are chained: the first runs from the current location and each
                    // later one from the previous order's address, so for orders A, B and C the
                    // requests are here to A, A to B, and B to C.
                    if (i == 0) start = new LatLng(currLocation.getLatitude(), currLocation.getLongitude());
                    else start = new LatLng(orders.get(i-1).address.lat, orders.get(i-1).address.lng);

                    final Order order = orders.get(i);
                    DirectionsCache.getInstance().getDirection(order, start, end, new DirectionCallback() {
                        @Override
                        public void onDirectionFailure(Throwable t) {
                            directionsCountDownLatch.countDown();
                            Log.e(TAG, "Direction request failed", t);
                        }

                        @Override
                        public void onDirectionSuccess(Direction direction) {
                            // Counting down before inspecting the result lets the batch finish
                            // even when the answer is an error or empty.
                            directionsCountDownLatch.countDown();
                            if (direction != null && direction.getErrorMessage() == null) {
                                if (!direction.getRouteList().isEmpty()) {
                                    if (!direction.getRouteList().get(0).getLegList().isEmpty()) {
                                        Leg leg = direction.getRouteList().get(0).getLegList().get(0);
                                        // Stores the leg duration value as text on the order, then
                                        // rebinds only that order's row.
                                        order.setTime(leg.getDuration().getValue().toString());
                                        notifyItemChanged(orders.indexOf(order));
                                    } else {
                                        Log.e("Location Error", "order id: " + order.id);
                                    }
                                } else {
                                    Log.e("Location Error", "order id: " + order.id);
                                }
                            } else {
                                String message = (direction != null) ? direction.getErrorMessage() : "Direction object is null";
                                Log.e("Location Error", "order id: " + order.id + " / message: " + message);
                            }
                        }
                    });
                }
            }
        }
    }
}
