/*
 * Holds a store; the constructor sets the fields in the order that OrderDaoImpl binds columns 37
 * to 46.
 */
package app.logistic.domain;

/**
 * An order's store, stored in the store_ columns of the Order table.
 */
public class PackageDetails2 {

    public int id;
    public String refId;
    public String name;
    public String state;
    public String city;
    public String postalCode;
    public String streetName;
    public String streetNumber;
    /**
     * lat and lng are primitives, so a stored store always has non-NULL coordinates; OrderDaoImpl
     * reads them back with getFloat.
     */
    public float lat;
    public float lng;

    public PackageDetails2(int id, String refId, String name, String state, String city, String postalCode,
                           String streetName, String streetNumber, float lat, float lng) {
        this.id = id;
        this.refId = refId;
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
