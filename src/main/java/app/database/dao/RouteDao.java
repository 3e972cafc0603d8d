/*
 * Contract for storing, clearing and reading back a RouteRecord.
 */
package app.database.dao;

import app.logistic.dto.RouteRecord;

public interface RouteDao {
    void insert(RouteRecord routeRecord);

    void clear();

    RouteRecord getRoute();
}
