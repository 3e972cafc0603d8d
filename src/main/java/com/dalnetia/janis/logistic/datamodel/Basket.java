/*
 * A package made of several items under one identifier; it answers the Package queries from its
 * item list, and marking it delivered or not is passed down to every item.
 */
package com.dalnetia.janis.logistic.datamodel;

import com.dalnetia.janis.logistic.R;

import java.util.List;

public class Basket extends Package {

    public final String id;
    public final List<Item> items;

    public Basket(String id, String refId, List<Item> items) {
        super(refId);
        this.id = id;
        this.items = items;
    }

    @Override
    public int getIconResId() {
        return R.drawable.icn_basket_dark;
    }

    @Override
    public List<Item> getItems() {
        return items;
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Delivery state lives only on the items, so computeDeliveredState reads it back from them.
     */
    @Override
    public void setDelivered(boolean delivered) {
        for (Item item : items) {
            item.setDelivered(delivered);
        }
    }
}
