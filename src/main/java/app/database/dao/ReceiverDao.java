package app.database.dao;

import app.logistic.dto.ShipmentInfo;

import java.util.List;

/**
 * Receiver rows, the people allowed to take an order, looked up by order id.
 */
public interface ReceiverDao {

    void insertAll(List<ShipmentInfo> receivers);

    List<ShipmentInfo> getByOrder(int orderId);
}
