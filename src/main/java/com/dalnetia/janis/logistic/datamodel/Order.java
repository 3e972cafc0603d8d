/*
 * A delivery order with its customer, receivers, packages, payments and address, plus mutable
 * progress state: status and sub-status codes, delivered state, timestamps, an observation and a
 * not-delivered reason. Status values are kept as raw integer codes and turned into enum constants
 * on read, with unknown codes falling back to a default. mergeFrom folds a second copy of the same
 * order into this one, taking its chosen receiver when that copy is delivered and any timestamps
 * not yet set here.
 */
package com.dalnetia.janis.logistic.datamodel;

import androidx.annotation.Nullable;

import com.dalnetia.janis.logistic.R;

import java.util.List;

public class Order extends Entity {

    /**
     * Codes 1 to 7 skip 4; getStatus maps codes with its own switch, so a new constant needs a
     * matching case there or it reads back as PENDING.
     */
    public enum Status {

        PENDING(1, R.string.pending),
        DELIVERED(2, R.string.delivered),
        NOT_DELIVERED(3, R.string.not_delivered),
        IN_TRANSIT(5, R.string.in_transit),
        ARRIVED(6, R.string.emtpy),
        POSTPONED(7, R.string.postponed);

        public final int code;
        public final int nameResId;

        Status(int code, int nameResId) {
            this.code = code;
            this.nameResId = nameResId;
        }
    }

    /**
     * getDeliveredState recognises only PARTIAL by its code; every other stored value reads as
     * FULL.
     */
    public enum DeliveredState{

        FULL(0, R.string.total_delivery),
        PARTIAL(1,R.string.partial_delivery);

        public final int code;
        public final int nameId;

        DeliveredState(int code, int nameId) {
            this.code = code;
            this.nameId = nameId;
        }
    }

    private int status;
    /**
     * Not set by the constructor, so it starts at 0, which fromCode maps to
     * NEW_PENDING_TO_DELIVER.
     */
    private int subStatus;
    private int deliveredState;
    public final int deliveryOrder;
    public final String window;
    public final String windowStartDate;
    public final String windowEndDate;
    private String time;
    public final String ecomId;
    public final String ecomIdAlt;
    public final Store store;
    public final Customer customer;
    public final List<Receiver> receivers;
    public final List<Basket> baskets;
    public final List<Item> items;
    public final Address address;
    public final boolean allowUnauthorizedPeople;
    /**
     * Timestamps use 0 to mean not yet recorded, which mergeFrom relies on when deciding whether
     * to copy a value.
     */
    private long startedTime;
    private long arrivedTime;
    private long finishedTime;
    private String deliveryObservation;
    private MotiveType notDeliveredMotiveType;
    /**
     * A boxed Float, so readers must allow for null.
     */
    public final Float toPaidByClient;

    public final List<Payments> payments;

    public Order(int id, int status, int deliveredState, int deliveryOrder, String window, String windowStartDate, String windowEndDate, String time, String ecomId, String ecomIdAlt,
                 Store store, Customer customer, List<Receiver> receivers, List<Basket> baskets, List<Item> items, Address address, boolean allowUnauthorizedPeople, List<Payments> payments, Float toPaidByClient) {
        super(id);

        this.status = status;
        this.deliveredState = deliveredState;
        this.deliveryOrder = deliveryOrder;
        this.window = window;
        this.windowStartDate = windowStartDate;
        this.windowEndDate = windowEndDate;
        this.time = time;
        this.ecomId = ecomId;
        this.ecomIdAlt = ecomIdAlt;
        this.store = store;
        this.customer = customer;
        this.receivers = receivers;
        this.baskets = baskets;
        this.items = items;
        this.address = address;
        this.allowUnauthorizedPeople = allowUnauthorizedPeople;
        this.payments = payments;
        this.toPaidByClient = toPaidByClient;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    public String getDeliveryObservation() {
        return deliveryObservation;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public MotiveType getNotDeliveredMotiveType() {
        return notDeliveredMotiveType;
    }

    /**
     * Returns the first receiver marked selected, otherwise the first in the list; with an empty
     * list receivers.get(0) throws IndexOutOfBoundsException.
     */
    public Receiver getSelectedReceiver() {
        for (Receiver receiver : receivers) {
            if (receiver.isSelected()) {
                return receiver;
            }
        }
        // by default first one
        return receivers.get(0);
    }

    public long getStartedTime() {
        return startedTime;
    }

    public SubStatus getSubStatus() {
        return SubStatus.fromCode(subStatus);
    }

    public String getTime() {
        return time;
    }

    public Status getStatus() {
        // For example a stored 4, or any code not listed, falls through to PENDING, the same as 1.
        switch (status) {
            case 2:
                return Status.DELIVERED;
            case 3:
                return Status.NOT_DELIVERED;
            case 5:
                return Status.IN_TRANSIT;
            case 6:
                return Status.ARRIVED;
            case 7:
                return Status.POSTPONED;
            case 1:
            default:
                return Status.PENDING;
        }
    }

    @Nullable
    public Payments getCashPayment(){
        // Returns the first payment flagged as cash, or null when there is none or the payment
        // list is null.
        if(payments != null) {
            for (Payments payment : payments) {
                if (payment.isCash()) {
                    return payment;
                }
            }
        }
        return null;
    }

    public DeliveredState getDeliveredState(){
        // The check reduces to deliveredState != 1: 0 gives FULL, 1 gives PARTIAL, and any other
        // number such as 2 also gives FULL.
        if(deliveredState == 0 || deliveredState!=1){
            return DeliveredState.FULL;
        }else{
            return DeliveredState.PARTIAL;
        }
    }

    public boolean isInTransitOrArrived() {
        return getStatus() == Status.IN_TRANSIT || getStatus() == Status.ARRIVED;
    }

    public boolean isFinished() {
        return getStatus() == Status.DELIVERED || getStatus() == Status.NOT_DELIVERED;
    }

    public boolean isInTransit() {
        return getStatus() == Status.IN_TRANSIT;
    }

    public void mergeFrom(Order order) {
        // Only a delivered incoming order changes the receivers; this method copies no status,
        // observation or motive.
        boolean delivered = order.getStatus() == Status.DELIVERED;
        if (delivered) {
            Receiver receiverResult = order.getSelectedReceiver();
            // indexOf uses Receiver.equals, which matches on first name, last name and effective
            // document number, so a receiver differing only in display name or document type
            // counts as the same one.
            int index = receivers.indexOf(receiverResult);
            if (index != -1) {
                receivers.get(index).setSelected(true);
            } else {
                // With no match the incoming receiver object is appended as is, carrying whatever
                // selected flag it had.
                receivers.add(receiverResult);
            }
        }
        // Each timestamp is taken from the other order only when it has one and this order does
        // not; for example started 0 here and 1500 there gives 1500, while 1200 here stays 1200.
        if (order.startedTime != 0 && startedTime == 0) {
            startedTime = order.startedTime;
        }
        if (order.arrivedTime != 0 && arrivedTime == 0) {
            arrivedTime = order.arrivedTime;
        }
        if (order.finishedTime != 0 && finishedTime == 0) {
            finishedTime = order.finishedTime;
        }
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public void setDeliveredState(DeliveredState setValue){
        // Stores the code, 0 for FULL and 1 for PARTIAL, which getDeliveredState maps back.
        this.deliveredState = setValue.code;
    }

    public void setDeliveryObservation(String deliveryObservation) {
        this.deliveryObservation = deliveryObservation;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public void setNotDeliveredMotiveType(MotiveType notDeliveredMotiveType) {
        this.notDeliveredMotiveType = notDeliveredMotiveType;
    }

    public void setStartedTime(long startedTime) {
        this.startedTime = startedTime;
    }

    public void setStatus(Status status) {
        this.status = status.code;
    }

    public void setSubStatus(SubStatus subStatus) {
        this.subStatus = subStatus.code;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean hasNotDeliveredReason() {
        // True either from the status alone or from a stored motive, so setting a motive makes
        // this true even for a delivered order.
        return getStatus() == Status.NOT_DELIVERED || notDeliveredMotiveType != null;
    }

    public enum SubStatus {

        NEW_PENDING_TO_DELIVER(0, R.string.order_substatus_new_pending_to_deliver),
        PENDING_OR_BETWEEN_20_30(1, R.string.order_substatus_pending_or_between_20_30),
        PENDING_OR_BETWEEN_0_20(2, R.string.order_substatus_pending_or_between_0_20),
        PENDING_EXCESSED(3, R.string.order_substatus_pending_exceeded);

        public final int code;
        public final int nameResId;

        SubStatus(int code, int nameResId) {
            this.code = code;
            this.nameResId = nameResId;
        }

        /**
         * Unknown codes, like unknown status codes, map to NEW_PENDING_TO_DELIVER.
         */
        public static SubStatus fromCode(int code) {
            switch (code) {
                case 1:
                    return PENDING_OR_BETWEEN_20_30;
                case 2:
                    return PENDING_OR_BETWEEN_0_20;
                case 3:
                    return PENDING_EXCESSED;
                case 0:
                default:
                    return NEW_PENDING_TO_DELIVER;
            }
        }
    }
}
