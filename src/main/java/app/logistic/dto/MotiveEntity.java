/*
 * Holds a motive: id, name, description and two flags, copied by the constructor in field order.
 */
package app.logistic.dto;

/**
 * Row of the MotiveEntity table: one claim-option motive without its type tree.
 */
public class MotiveEntity {

    public int id;
    public String name;
    public String description;
    /**
     * The two flags are independent, so a motive can apply to orders, to items, to both or to
     * neither.
     */
    public boolean appliesToOrders;
    public boolean appliesToItems;

    public MotiveEntity(int id, String name, String description, boolean appliesToOrders, boolean appliesToItems) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.appliesToOrders = appliesToOrders;
        this.appliesToItems = appliesToItems;
    }
}
