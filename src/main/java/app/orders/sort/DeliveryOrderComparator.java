/*
 * Sorts Order objects by ascending deliveryOrder, using one shared instance that holds no state.
 */
package app.orders.sort;

import com.dalnetia.janis.logistic.datamodel.Order;

import java.util.Comparator;

public final class DeliveryOrderComparator implements Comparator {
    public static final DeliveryOrderComparator INSTANCE = new DeliveryOrderComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Order order1 = (Order) o1;
        Order order2 = (Order) o2;
        // Integer.compare cannot overflow the way subtracting the two values could. Because the
        // Comparator is raw, passing a non-Order object throws ClassCastException.
        return Integer.compare(order1.deliveryOrder, order2.deliveryOrder);
    }
}
