/*
 * Base for records identified by an integer id fixed at construction.
 */
package com.dalnetia.janis.logistic.datamodel;

public abstract class Entity {

    public final int id;

    public Entity(int id) {
        this.id = id;
    }
}
