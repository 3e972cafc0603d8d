/*
 * Request body for a failed delivery, copied from the order when built. The position is optional,
 * and so is the motive.
 */
package com.dalnetia.janis.logistic.service.payload;

import com.dalnetia.janis.logistic.datamodel.Order;
import com.google.android.gms.maps.model.LatLng;

/** The order could not be delivered, for the chosen motive type, at position. */
public class OrderNotDeliveredPayload {

    public final int routeId;
    public final int orderId;
    public final long finishedTime;
    public final Double lat;
    public final Double lng;
    /**
     * Boxed so that no chosen motive is sent as null instead of 0.
     */
    public final Integer motiveTypeId;
    public final String observation;

    public OrderNotDeliveredPayload(int routeId, Order order, LatLng position) {
        this.routeId = routeId;
        this.orderId = order.id;
        this.finishedTime = order.getFinishedTime();
        this.lat = position == null ? null : position.latitude;
        this.lng = position == null ? null : position.longitude;
        // The order is asked twice, so both calls must return the same motive.
        this.motiveTypeId = order.getNotDeliveredMotiveType() == null ? null : order.getNotDeliveredMotiveType().id;
        this.observation = order.getDeliveryObservation();
    }
}
