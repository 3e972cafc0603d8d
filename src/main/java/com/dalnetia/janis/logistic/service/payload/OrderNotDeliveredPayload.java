package com.dalnetia.janis.logistic.service.payload;

import com.dalnetia.janis.logistic.datamodel.Order;
import com.google.android.gms.maps.model.LatLng;

/** The order could not be delivered, for the chosen motive type, at position. */
public class OrderNotDeliveredPayload {

    public final int routeId;
    public final int orderId;
    public final long finishedTime;
    public final double lat;
    public final double lng;
    public final Integer motiveTypeId;
    public final String observation;

    public OrderNotDeliveredPayload(int routeId, Order order, LatLng position) {
        this.routeId = routeId;
        this.orderId = order.id;
        this.finishedTime = order.getFinishedTime();
        this.lat = position.latitude;
        this.lng = position.longitude;
        this.motiveTypeId = order.getNotDeliveredMotiveType() == null ? null : order.getNotDeliveredMotiveType().id;
        this.observation = order.getDeliveryObservation();
    }
}
