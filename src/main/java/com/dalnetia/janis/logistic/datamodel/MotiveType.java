/*
 * A node in a tree of reasons, each carrying flags for whether it applies to orders and to items.
 * computeAppliesTo rebuilds those flags bottom-up so that a parent applies wherever any descendant
 * does, and findSubMotiveType searches the subtree depth-first by id. A single lazily built
 * default instance, with id 0 and both flags set, stands for an unspecified reason.
 */
package com.dalnetia.janis.logistic.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MotiveType extends Entity {

    private static MotiveType defaultMotiveType;

    public final String name;

    @SerializedName("motive")
    public final int motiveId;

    @SerializedName("parent")
    public final Integer parentId;

    @SerializedName("children")
    public final List<MotiveType> subMotiveTypes;
    private boolean appliesToOrders;
    private boolean appliesToItems;

    public MotiveType(int id, String name, int motiveId, Integer parentId, List<MotiveType> subMotiveTypes, boolean appliesToOrders, boolean appliesToItems) {
        super(id);
        this.name = name;
        this.motiveId = motiveId;
        this.parentId = parentId;
        this.subMotiveTypes = subMotiveTypes;
        this.appliesToOrders = appliesToOrders;
        this.appliesToItems = appliesToItems;
    }

    /**
     * Created on the first call and then reused, so every caller gets the same instance.
     */
    public static MotiveType getDefault() {
        if (defaultMotiveType == null) {
            defaultMotiveType = new MotiveType(0, "Sin motivo especificado", 0, null, null, true, true);
        }
        return defaultMotiveType;
    }

    public void computeAppliesTo() {
        // Leaves keep the flags given at construction; only nodes with children have them
        // overwritten by the OR of their children's recomputed flags.
        if (hasSubMotiveTypes()) {
            appliesToItems = false;
            appliesToOrders = false;
            for (MotiveType subMotiveTypes : subMotiveTypes) {
                subMotiveTypes.computeAppliesTo();
                appliesToItems |= subMotiveTypes.appliesToItems;
                appliesToOrders |= subMotiveTypes.appliesToOrders;
            }
        }
    }

    public boolean isAppliesToItems() {
        return appliesToItems;
    }

    public boolean isAppliesToOrders() {
        return appliesToOrders;
    }

    public MotiveType findSubMotiveType(Integer motiveTypeId) {
        if (hasSubMotiveTypes()) {
            for (MotiveType motiveType : subMotiveTypes) {
                // motiveTypeId is unboxed here, so it must not be null; each child's own id is
                // checked before descending into its subtree.
                if (motiveType.id == motiveTypeId) {
                    return motiveType;
                } else {
                    MotiveType foundMotiveType = motiveType.findSubMotiveType(motiveTypeId);
                    if (foundMotiveType != null) {
                        return foundMotiveType;
                    }
                }
            }
        }
        return null;
    }

    public boolean hasSubMotiveTypes() {
        return subMotiveTypes != null && !subMotiveTypes.isEmpty();
    }
}
