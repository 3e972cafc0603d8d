/*
 * A delivery route with counts, assigned vehicle and staff, its orders and an origin point. The
 * origin can be set only once, and routes compare equal when their ids match.
 */
package com.dalnetia.janis.logistic.datamodel;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Route extends RefEntity {

    public final int ordersQty;
    public final int itemsQty;
    public final int basketsQty;
    public final int attachedQty;

    /**
     * The JSON key keeps the spelling dettachedQty while the field is named detachedQty.
     */
    @SerializedName("dettachedQty")
    public final int detachedQty;

    public final int status;
    public final String token;
    public final Vehicle truck;
    public final DeliveryMan driver;
    public final DeliveryMan deliveryMan;
    public final List<Order> orders;
    /**
     * Null until an origin is known; setOrigin fills both coordinates together.
     */
    private Double originLat;
    private Double originLng;

    public Route(int id, String refId, int ordersQty, int itemsQty, int basketsQty, int attachedQty, int detachedQty, int status,
                 String token, Vehicle truck, DeliveryMan driver, DeliveryMan deliveryMan, List<Order> orders, Double originLat, Double originLng) {
        super(id, refId);
        this.ordersQty = ordersQty;
        this.itemsQty = itemsQty;
        this.basketsQty = basketsQty;
        this.attachedQty = attachedQty;
        this.detachedQty = detachedQty;
        this.status = status;
        this.token = token;
        this.truck = truck;
        this.driver = driver;
        this.deliveryMan = deliveryMan;
        this.orders = orders;
        this.originLat = originLat;
        this.originLng = originLng;
    }

    public Double getOriginLat() {
        return originLat;
    }

    public Double  getOriginLng() {
        return originLng;
    }

    public void setOrigin(LatLng origin) {
        // The origin is written only while both coordinates are unset, so the first non-null
        // origin wins and later calls are ignored.
        if (origin != null && originLat == null && originLng == null) {
            originLat = origin.latitude;
            originLng = origin.longitude;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Only the id is compared; refId, orders and every other field are ignored.
        if (obj instanceof Route) {
            return ((Route) obj).id == id;
        }
        return false;
    }
}
