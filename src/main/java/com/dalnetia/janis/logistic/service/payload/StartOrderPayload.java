/*
 * Request body for an order leaving for its address, copied from the order's id and started time
 * when built.
 */
package com.dalnetia.janis.logistic.service.payload;

import com.dalnetia.janis.logistic.datamodel.Order;

/** The order leaves for its address (in transit). */
public class StartOrderPayload {

    public final int routeId;
    public final int orderId;
    public final long startedTime;

    public StartOrderPayload(int routeId, Order order) {
        this.routeId = routeId;
        this.orderId = order.id;
        this.startedTime = order.getStartedTime();
    }
}
