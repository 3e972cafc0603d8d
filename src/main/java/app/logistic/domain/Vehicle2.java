package app.logistic.domain;

/**
 * Plain mutable holder; the constructor copies each argument into the field of the same name,
 * without checks.
 */
public class Vehicle2{

    public int capacity;
    public String plate;
    public String make;
    public String model;
    public String color;
    public String driver;
    public String depot;

    public Vehicle2(int capacity, String plate, String make, String model,
                    String color, String driver, String depot) {
        this.capacity = capacity;
        this.plate = plate;
        this.make = make;
        this.model = model;
        this.color = color;
        this.driver = driver;
        this.depot = depot;
    }
}
