/*
 * Immutable payment entry naming its payment system and carrying its amount as text and a cash
 * flag, which Order.getCashPayment uses to pick the cash payment.
 */
package com.dalnetia.janis.logistic.datamodel;

public class Payments {

    private final String paymentSystem;
    private final String paymentSystemName;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    private final String value;
    private final boolean isCash;

    public Payments(String paymentSystem, String paymentSystemName, String value, boolean isCash) {
        this.paymentSystem = paymentSystem;
        this.paymentSystemName = paymentSystemName;
        this.value = value;
        this.isCash = isCash;
    }

    public String getPaymentSystem() {
        return paymentSystem;
    }

    public String getPaymentSystemName(){
        return paymentSystemName;
    }

    public String getValue(){
        return value;
    }

    public boolean isCash(){
        return isCash;
    }
}
