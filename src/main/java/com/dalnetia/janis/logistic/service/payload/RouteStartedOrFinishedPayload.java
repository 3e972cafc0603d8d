/*
 * Request body shared by the start and the end of a route run; the caller picks the timestamp.
 */
package com.dalnetia.janis.logistic.service.payload;

/** The route run starts or ends at timestamp (epoch milliseconds). */
public class RouteStartedOrFinishedPayload {

    public final int routeId;
    public final long timestamp;

    public RouteStartedOrFinishedPayload(int routeId, long timestamp) {
        this.routeId = routeId;
        this.timestamp = timestamp;
    }
}
