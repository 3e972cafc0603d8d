/*
 * Declares batch inserts and parent-id lookups for standalone items, keyed by an int, and basket
 * items, keyed by a string.
 */
package app.database.dao;

import app.logistic.dto.ItemWithCount;
import app.logistic.dto.ItemWithLabel;

import java.util.List;

public interface ItemDao {
    void insertStandaloneItems(List<ItemWithCount> items);

    void insertBasketItems(List<ItemWithLabel> items);

    List<ItemWithCount> getStandaloneItemsByParentId(int parentId);

    List<ItemWithLabel> getBasketItemsByParentId(String parentId);
}
