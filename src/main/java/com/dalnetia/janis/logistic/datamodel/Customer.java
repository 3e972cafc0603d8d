/*
 * Immutable customer record with contact and identity document details, read from JSON where the
 * name keys are all lowercase.
 */
package com.dalnetia.janis.logistic.datamodel;

import com.google.gson.annotations.SerializedName;

public class Customer extends Entity {

    @SerializedName("firstname")
    public final String firstName;

    @SerializedName("lastname")
    public final String lastName;

    public final String email;

    public final String phone;

    public final String docType;
    public final String docNumber;

    public Customer(int id, String firstName, String lastName, String email, String phone, String docType, String docNumber) {
        super(id);
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.docType = docType;
        this.docNumber = docNumber;
    }

    /**
     * Joins the names with one space; a null part appears as the text null because of string
     * concatenation.
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }
}
