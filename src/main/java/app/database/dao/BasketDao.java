/*
 * Declares the reads and batch writes of Marker rows keyed by an order id.
 */
package app.database.dao;

import app.logistic.dto.Marker;

import java.util.List;

public interface BasketDao {

    List<Marker> findByOrderId(int orderId);

    void insertAll(List<Marker> markers);
}
