/*
 * Holds one delivery stop as a flat set of public, mutable fields filled once by the constructor.
 * It contains no logic or checks.
 */
package app.logistic.dto;

import app.logistic.domain.Address2;
import app.logistic.domain.PackageDetails2;
import app.logistic.domain.CustomerEntity;

public class DeliveryRecord {

    public int stopIndex;
    public int stopCount;
    public int fromIndex;
    public int toIndex;
    public String recipientName;
    public String recipientPhone;
    public String street;
    public String city;
    public String postalCode;
    public String notes;
    public int code;
    public long startTime;
    public long endTime;
    /**
     * Supplied independently and never computed from startTime and endTime.
     */
    public long durationMillis;
    public int priority;
    public Address2 timing;
    public CustomerEntity customer;
    public PackageDetails2 attachment;
    public boolean delivered;
    /**
     * Boxed, so it can be null, unlike the other numeric fields.
     */
    public Float distanceKm;

    /**
     * Copies each argument into the same-named field, except distance, which is stored in
     * distanceKm.
     */
    public DeliveryRecord(int stopIndex, int stopCount, int fromIndex, int toIndex,
                          String recipientName, String recipientPhone, String street, String city, String postalCode,
                          String notes, int code, long startTime, long endTime, long durationMillis, int priority,
                          Address2 timing, CustomerEntity customer, PackageDetails2 attachment, boolean delivered,Float distance) {
        this.stopIndex = stopIndex;
        this.stopCount = stopCount;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.recipientName = recipientName;
        this.recipientPhone = recipientPhone;
        this.street = street;
        this.city = city;
        this.postalCode = postalCode;
        this.notes = notes;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durationMillis = durationMillis;
        this.priority = priority;
        this.timing = timing;
        this.customer = customer;
        this.attachment = attachment;
        this.delivered = delivered;
        this.distanceKm=distance;
    }
}
