/*
 * Immutable postal address with coordinates, holding both a single full address string and its
 * separate parts such as state, city, street, number and postal code. The constructor fixes every
 * value, so a changed address means building a new object.
 */
package com.dalnetia.janis.logistic.datamodel;

public class Address {

    public final String country;
    /**
     * Coordinates are stored as float, which keeps fewer significant digits than a double.
     */
    public final float lat;
    public final float lng;
    public final String fullAddress;
    public final String state;
    public final String city;
    public final String neighborhood;
    public final String postalCode;
    public final String streetName;
    public final String streetNumber;
    public final String streetComplement;
    public final String reference;

    public Address(String country, float lat, float lng, String fullAddress, String state, String city, String neighborhood, String postalCode, String streetName, String streetNumber, String streetComplement, String reference) {

        this.country = country;
        this.lat = lat;
        this.lng = lng;
        this.fullAddress = fullAddress;
        this.state = state;
        this.city = city;
        this.neighborhood = neighborhood;
        this.postalCode = postalCode;
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        this.streetComplement = streetComplement;
        this.reference = reference;
    }
}
