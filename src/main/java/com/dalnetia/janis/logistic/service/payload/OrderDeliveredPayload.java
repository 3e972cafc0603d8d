/*
 * Request body for a finished delivery, built from the order in one constructor pass. The
 * constructor copies the order fields, then walks baskets and items together as packages. Every
 * undelivered item becomes a RejectedItem, and that list decides the delivered state. The values
 * are fixed at construction, so the order must already hold its final receiver, observation and
 * item flags.
 */
package com.dalnetia.janis.logistic.service.payload;

import com.dalnetia.janis.logistic.datamodel.Item;
import com.dalnetia.janis.logistic.datamodel.Order;
import com.dalnetia.janis.logistic.datamodel.Package;
import com.dalnetia.janis.logistic.datamodel.Receiver;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The order was handed over, fully or partly, at position: who received it and which items were
 * rejected with which motive type.
 */
public class OrderDeliveredPayload {

    public final int routeId;
    public final int orderId;
    public final long finishedTime;
    public final Double lat;
    public final Double lng;
    public final int deliveredState;
    public final String observation;
    public final Receiver receiver;
    /**
     * Filled only by the constructor; it stays empty when every item was delivered.
     */
    public final List<RejectedItem> rejectedItems = new ArrayList<>();

    public OrderDeliveredPayload(int routeId, Order order, LatLng position) {
        this.routeId = routeId;
        this.orderId = order.id;
        this.finishedTime = order.getFinishedTime();
        // The coordinates are boxed so that a missing position is sent as null rather than 0.
        this.lat = position == null ? null : position.latitude;
        this.lng = position == null ? null : position.longitude;
        this.observation = order.getDeliveryObservation();
        // With no receivers, getSelectedReceiver is not called and the receiver is null.
        this.receiver = order.receivers == null || order.receivers.isEmpty() ? null : order.getSelectedReceiver();
        List<Package> packages = new ArrayList<>();
        // Baskets and then items are merged into one list, and either may be null; the rejected
        // items keep that order.
        if (order.baskets != null) packages.addAll(order.baskets);
        if (order.items != null) packages.addAll(order.items);
        for (Package pkg : packages) {
            for (Item item : pkg.getItems()) {
                if (!item.isDelivered()) {
                    rejectedItems.add(new RejectedItem(item.id,
                            item.getRejectMotiveType() == null ? 0 : item.getRejectMotiveType().id));
                }
            }
        }
        // Any item left undelivered makes the delivery partial.
        this.deliveredState = rejectedItems.isEmpty() ? order.getDeliveredState().code : Order.DeliveredState.PARTIAL.code;
    }

    public static class RejectedItem {
        public final int itemId;
        public final int motiveTypeId;

        public RejectedItem(int itemId, int motiveTypeId) {
            this.itemId = itemId;
            this.motiveTypeId = motiveTypeId;
        }
    }
}
