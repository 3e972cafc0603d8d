/*
 * Request body for an arrival. It copies the order's id and arrived time when built, so later
 * changes to the order are not sent.
 */
package com.dalnetia.janis.logistic.service.payload;

import com.dalnetia.janis.logistic.datamodel.Order;

/** The truck reached the order's address. */
public class OrderArrivedPayload {

    public final int routeId;
    public final int orderId;
    public final long arrivedTime;

    public OrderArrivedPayload(int routeId, Order order) {
        this.routeId = routeId;
        this.orderId = order.id;
        this.arrivedTime = order.getArrivedTime();
    }
}
