/*
 * Adds a string reference id alongside the integer id of Entity.
 */
package com.dalnetia.janis.logistic.datamodel;

public abstract class RefEntity extends Entity {

    public final String refId;

    public RefEntity(int id, String refId) {
        super(id);
        this.refId = refId;
    }
}
