/*
 * Holds a truck; the constructor copies its seven values in field order.
 */
package app.logistic.domain;

/**
 * The route's truck, stored in the truck_ columns of the Route table.
 */
public class TruckEntity {

    public int id;
    public String refId;
    public String name;
    public String plate;
    public String brand;
    public String model;
    /**
     * year is a primitive int, so it can be 0 but never null.
     */
    public int year;

    public TruckEntity(int id, String refId, String name, String plate, String brand, String model, int year) {
        this.id = id;
        this.refId = refId;
        this.name = name;
        this.plate = plate;
        this.brand = brand;
        this.model = model;
        this.year = year;
    }
}
