/*
 * A single deliverable article with product, physical and freight dimensions, which also acts as a
 * one-item package. It keeps a mutable delivery flag and a reject motive; marking it not delivered
 * assigns the shared default motive, which a caller can then replace with a specific one.
 */
package com.dalnetia.janis.logistic.datamodel;

import com.dalnetia.janis.logistic.R;

import java.util.ArrayList;
import java.util.List;

public class Item extends Package {

    public final int id;
    public final String name;
    public final String imageUrl;
    public final String ean;
    public final float height;
    public final float length;
    public final float width;
    public final float weight;
    public final float freightHeight;
    public final float freightLength;
    public final float freightWidth;
    public final float freightWeight;
    /**
     * Stored inverted so that the default false means delivered; a new item counts as delivered
     * until it is marked otherwise.
     */
    private boolean notDelivered;
    private MotiveType rejectMotiveType;

    public Item(int id, String refId, String name, String imageUrl, String ean, float height, float length, float width, float weight, float freightHeight, float freightLength, float freightWidth, float freightWeight) {
        super(refId);
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.ean = ean;
        this.height = height;
        this.length = length;
        this.width = width;
        this.weight = weight;
        this.freightHeight = freightHeight;
        this.freightLength = freightLength;
        this.freightWidth = freightWidth;
        this.freightWeight = freightWeight;
    }

    @Override
    public int getIconResId() {
        return R.drawable.icn_washing_machine_dark;
    }

    @Override
    public List<Item> getItems() {
        // Builds a new one-element list on each call, so changes to the returned list do not touch
        // the item.
        List<Item> items = new ArrayList<>();
        items.add(this);
        return items;
    }

    @Override
    public String getIdentifier() {
        return ean;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void setDelivered(boolean delivered) {
        this.notDelivered = !delivered;
        // Marking delivered clears any reject motive, including one set through
        // setRejectMotiveType; marking not delivered overwrites it with the default.
        rejectMotiveType = delivered ? null : MotiveType.getDefault();
    }

    public MotiveType getRejectMotiveType() {
        return rejectMotiveType;
    }

    public boolean isDelivered() {
        return !notDelivered;
    }

    public void setRejectMotiveType(MotiveType rejectMotiveType) {
        this.rejectMotiveType = rejectMotiveType;
    }
}
