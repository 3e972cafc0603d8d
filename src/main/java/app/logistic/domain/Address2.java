/*
 * Holds an address in twelve public fields, which the constructor sets in the same order that
 * OrderDaoImpl binds columns 18 to 29.
 */
package app.logistic.domain;

/**
 * An order's delivery address, stored in the address_ columns of the Order table.
 */
public class Address2 {

    public String country;
    /**
     * lat and lng are floats. OrderDaoImpl writes them with bindDouble and reads them back with
     * getFloat, and as primitives they are never NULL in the table.
     */
    public float lat;
    public float lng;
    public String fullAddress;
    public String state;
    public String city;
    public String neighborhood;
    public String postalCode;
    public String streetName;
    public String streetNumber;
    public String streetComplement;
    public String reference;

    public Address2(String country, float lat, float lng, String fullAddress, String state, String city, String neighborhood,
                    String postalCode, String streetName, String streetNumber, String streetComplement, String reference) {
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
