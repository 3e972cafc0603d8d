package com.dalnetia.janis.logistic.datamodel;

import java.util.List;

/**
 * The items and orders flags come from the constructor until computeAppliesTo replaces them.
 */
public class Motive {

    public final int id;
    public final String name;
    public final String description;
    public final boolean appliesToLogistics;
    private boolean appliesToOrders;
    private boolean appliesToItems;

    public final List<MotiveType> types;

    public Motive(int id, String name, String description, boolean appliesToLogistics, boolean appliesToOrders, boolean appliesToItems, List<MotiveType> types) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.appliesToLogistics = appliesToLogistics;
        this.appliesToOrders = appliesToOrders;
        this.appliesToItems = appliesToItems;
        this.types = types;
    }

    /**
     * Resets both flags, then ORs in each type's flags after that type has recomputed its subtree.
     * An empty types list leaves both false.
     */
    public void computeAppliesTo() {
        appliesToItems = false;
        appliesToOrders = false;
        for (MotiveType motiveType : types) {
            motiveType.computeAppliesTo();
            appliesToItems |= motiveType.isAppliesToItems();
            appliesToOrders |= motiveType.isAppliesToOrders();
        }
    }

    /**
     * If at least one MotiveType applies to Items then the Motive also apply.
     *
     * @return true if this motive applies to items.
     */
    public boolean isAppliesToItems() {
        return appliesToItems;
    }

    /**
     * If at least one MotiveType applies to Orders then the Motive also apply.
     *
     * @return true if this motive applies to orders.
     */
    public boolean isAppliesToOrders() {
        return appliesToOrders;
    }

    /**
     * Depth-first search in list order. A top-level id is checked before that type's children, and
     * the first match wins. The id is unboxed for the comparison, so it must not be null.
     */
    public MotiveType findMotiveType(Integer motiveTypeId) {
        for (MotiveType motiveType : types) {
            if (motiveType.id == motiveTypeId) {
                return motiveType;
            } else if (motiveType.hasSubMotiveTypes()) {
                MotiveType foundMotiveType = motiveType.findSubMotiveType(motiveTypeId);
                if (foundMotiveType != null) {
                    return foundMotiveType;
                }
            }
        }
        return null;
    }
}
