package app.database.dao;

import app.logistic.dto.DeliveryRecord;

import java.util.List;

/**
 * Stores DeliveryRecord lists and returns those for a given integer id.
 */
public interface ExtraDao {

    void insertEntries(List<DeliveryRecord> entries);

    List<DeliveryRecord> getEntries(int id);

    void deleteAll();

    /** Deletes the stored routes that no longer have any order. */
    void deleteUnused();
}
