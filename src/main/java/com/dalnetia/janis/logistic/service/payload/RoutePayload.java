/*
 * Request body asking for the routes of the driver with this routeKey, along with the device's
 * token.
 */
package com.dalnetia.janis.logistic.service.payload;

/** Asks for the route of a driver: routeKey is the legajo typed at login. */
public class RoutePayload {

    public final String routeKey;
    public final String deviceToken;

    public RoutePayload(String routeKey, String deviceToken) {
        this.routeKey = routeKey;
        this.deviceToken = deviceToken;
    }
}
