/*
 * Holds address data for one shipment. The rank field is not set by the constructor, so it
 * defaults to 0.
 */
package app.logistic.dto;

public class ShipmentInfo {

    public int index;
    public String street;
    public int rank;
    public String city;
    public  String country;
    public String zip;
    public String reference;
    public boolean active;

    public ShipmentInfo(int index, String street, String city, String country, String zip, String reference, boolean active) {
        this.index = index;
        this.street = street;
        this.city = city;
        this.zip = zip;
        this.country = country;
        this.reference = reference;
        this.active = active;
    }
}
