/*
 * Request body that pairs the new receiver's data with the id of the customer who receives the
 * order.
 */
package com.dalnetia.janis.logistic.service.payload;

import com.dalnetia.janis.logistic.datamodel.Receiver;

/** A person the customer did not list, authorised at the door to receive the order. */
public class NewAuthorizedReceiverPayload {

    public final int customerId;
    public final Receiver receiver;

    public NewAuthorizedReceiverPayload(Receiver receiver, int customerId) {
        this.receiver = receiver;
        this.customerId = customerId;
    }
}
