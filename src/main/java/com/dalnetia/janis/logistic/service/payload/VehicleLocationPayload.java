/*
 * Request body reporting the truck's latitude and longitude on a route; the primitive fields are
 * never null.
 */
package com.dalnetia.janis.logistic.service.payload;

/** The truck's last position. */
public class VehicleLocationPayload {

    public final int routeId;
    public final int truckId;
    public final double lat;
    public final double lng;

    public VehicleLocationPayload(int routeId, int truckId, double lat, double lng) {
        this.routeId = routeId;
        this.truckId = truckId;
        this.lat = lat;
        this.lng = lng;
    }
}
