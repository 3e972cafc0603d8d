/*
 * Immutable record of a staff member with an employee identifier, names and email, keyed in JSON
 * as firstname and lastname.
 */
package com.dalnetia.janis.logistic.datamodel;

import com.google.gson.annotations.SerializedName;

public class DeliveryMan extends Entity {

    public final String employeeId;

    @SerializedName("firstname")
    public final String firstName;

    @SerializedName("lastname")
    public final String lastName;

    public final String email;

    public DeliveryMan(int id, String employeeId, String firstName, String lastName, String email) {
        super(id);
        this.employeeId = employeeId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    /**
     * Joins the names the same way as for customers: first name, one space, last name.
     */
    public String getFullName () {
        return firstName+" "+lastName;
    }
}
