package app.database.dao;

import app.logistic.dto.ReceiverInfo;

import java.util.List;

/**
 * Payments rows, one per payment of an order, looked up by order id.
 */
public interface PaymentDao {

    void insertAll(List<ReceiverInfo> payments);

    List<ReceiverInfo> getByOrder(int orderId);
}
