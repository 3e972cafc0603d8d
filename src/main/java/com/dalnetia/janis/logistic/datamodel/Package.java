/*
 * Common base for things a delivery handles as one unit, either a single item or a basket of
 * items, tying each to a reference id.
 */
package com.dalnetia.janis.logistic.datamodel;

import java.util.List;

public abstract class Package {

    public enum DeliveredState {
        FULLY_DELIVERED, PARTIALLY_DELIVERED, NOT_DELIVERED
    }

    public final String refId;

    public Package(String refId) {
        this.refId = refId;
    }

    public abstract int getIconResId();

    public abstract List<Item> getItems();

    public abstract String getIdentifier();

    public abstract int getItemCount();

    public abstract void setDelivered(boolean delivered);

    /**
     * Counts undelivered items and compares the count with getItemCount: for three items with one
     * undelivered, 1 is neither 0 nor 3, giving PARTIALLY_DELIVERED; an empty item list gives
     * FULLY_DELIVERED.
     */
    public DeliveredState computeDeliveredState() {
        int notDeliveredCount = 0;
        for (Item item : getItems()) {
            if (!item.isDelivered()) {
                notDeliveredCount++;
            }
        }
        if (notDeliveredCount == 0) {
            return DeliveredState.FULLY_DELIVERED;
        } else if (notDeliveredCount == getItemCount()) {
            return DeliveredState.NOT_DELIVERED;
        } else {
            return DeliveredState.PARTIALLY_DELIVERED;
        }
    }
}
