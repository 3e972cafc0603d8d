/*
 * Immutable vehicle record with display name, plate, brand, model and year, identified by id and
 * reference id.
 */
package com.dalnetia.janis.logistic.datamodel;

public class Vehicle extends RefEntity {

    public final String name;
    public final String plate;
    public final String brand;
    public final String model;
    public final int year;

    public Vehicle(int id, String refId, String name, String plate, String brand, String model, int year) {
        super(id, refId);
        this.name = name;
        this.plate = plate;
        this.brand = brand;
        this.model = model;
        this.year = year;
    }
}
