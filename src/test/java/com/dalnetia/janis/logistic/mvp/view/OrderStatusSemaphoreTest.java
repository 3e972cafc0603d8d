/*
 * Checks how orders map to a semaphore colour. An open status (pending, in transit, arrived) takes
 * its colour from the sub status, whatever the status is. A closed status takes its colour from
 * the status alone, and the sub status is ignored.
 */
package com.dalnetia.janis.logistic.mvp.view;

import static com.dalnetia.janis.logistic.mvp.view.OrderStatus.Semaphore.fromOrderStatus;
import static org.junit.Assert.assertEquals;

import com.dalnetia.janis.logistic.datamodel.Order.Status;
import com.dalnetia.janis.logistic.datamodel.Order.SubStatus;
import com.dalnetia.janis.logistic.mvp.view.OrderStatus.Semaphore;

import org.junit.Test;

/** Open orders are graded by how close their delivery window is; closed ones by their status. */
public class OrderStatusSemaphoreTest {

    @Test
    public void openOrdersFollowTheirSubStatus() {
        // Three different open statuses are used to show that only the sub status picks the
        // result.
        assertEquals(Semaphore.PENDING_OK, fromOrderStatus(Status.PENDING, SubStatus.NEW_PENDING_TO_DELIVER));
        assertEquals(Semaphore.PENDING_ALMOST_DELAYED, fromOrderStatus(Status.IN_TRANSIT, SubStatus.PENDING_OR_BETWEEN_20_30));
        assertEquals(Semaphore.PENDING_DELAYED, fromOrderStatus(Status.PENDING, SubStatus.PENDING_OR_BETWEEN_0_20));
        assertEquals(Semaphore.PENDING_LATE, fromOrderStatus(Status.ARRIVED, SubStatus.PENDING_EXCESSED));
    }

    @Test
    public void closedOrdersFollowTheirStatus() {
        // The same PENDING_EXCESSED that gave PENDING_LATE above gives LATE here, because
        // NOT_DELIVERED is a closed status.
        assertEquals(Semaphore.LATE, fromOrderStatus(Status.NOT_DELIVERED, SubStatus.PENDING_EXCESSED));
        assertEquals(Semaphore.DELAYED, fromOrderStatus(Status.POSTPONED, SubStatus.NEW_PENDING_TO_DELIVER));
    }
}
