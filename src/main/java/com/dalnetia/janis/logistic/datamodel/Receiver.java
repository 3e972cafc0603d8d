/*
 * A person who may receive an order, with a selected flag that Order sets and reads. The getters
 * report a missing document type or number as fixed defaults, and equality rests on names and the
 * effective document number.
 */
package com.dalnetia.janis.logistic.datamodel;

import com.google.gson.annotations.SerializedName;

public class Receiver {

    private static final String DEFAULT_DOC_TYPE = "DNI";
    private static final String DEFAULT_DOC_NUMBER = "-";

    @SerializedName("firstname")
    public final String firstName;

    @SerializedName("lastname")
    public final String lastName;

    public final String name;

    private final String docType;
    private final @androidx.annotation.Nullable
    String docNumber;

    private boolean selected;

    public Receiver(String firstName, String lastName, String name, String docType,
                    @androidx.annotation.Nullable String docNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
        this.docType = docType;
        this.docNumber = docNumber;
    }

    public String getDocNumber() {
        return docNumber == null ? DEFAULT_DOC_NUMBER : docNumber;
    }

    public String getDocType() {
        return docType == null ? DEFAULT_DOC_TYPE : docType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        // firstName and lastName must be non-null here; name and docType are ignored, and two
        // receivers that both lack a document number compare equal on names alone, since both
        // report the default.
        if (obj instanceof Receiver) {
            Receiver other = (Receiver) obj;
            return firstName.equals(other.firstName) && lastName.equals(other.lastName) &&
                    getDocNumber().equals(other.getDocNumber());
        }
        // For an argument that is not a Receiver this defers to the identity comparison from
        // Object.
        return super.equals(obj);
    }
}
