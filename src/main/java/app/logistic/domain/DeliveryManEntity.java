/*
 * Holds a person on a route: an int id, an employeeId text and three name and contact fields, all
 * set by the constructor in field order.
 */
package app.logistic.domain;

/**
 * A route's driver or delivery man, stored in the driver_ or deliveryman_ columns of the Route
 * table.
 */
public class DeliveryManEntity {

    public int id;
    public String employeeId;
    public String firstName;
    public String lastName;
    public String email;

    public DeliveryManEntity(int id, String employeeId, String firstName, String lastName, String email) {
        this.id = id;
        this.employeeId = employeeId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }
}
