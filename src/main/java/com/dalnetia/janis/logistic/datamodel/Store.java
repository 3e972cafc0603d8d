/*
 * Immutable store location with name, address parts and coordinates, identified by id and
 * reference id.
 */
package com.dalnetia.janis.logistic.datamodel;

public class Store extends RefEntity {

    public final String name;
    public final String state;
    public final String city;
    public final String postalCode;
    public final String streetName;
    public final String streetNumber;
    /**
     * Primitive floats, so a store always has coordinates, unlike the nullable origin of a route.
     */
    public final float lat;
    public final float lng;

    public Store(int id, String refId, String name, String state, String city, String postalCode,
                 String streetName, String streetNumber, float lat, float lng) {
        super(id, refId);
        this.name = name;
        this.state = state;
        this.city = city;
        this.postalCode = postalCode;
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        this.lat = lat;
        this.lng = lng;
    }
}
