/*
 * Interface for counting one route's stored requests and deleting them all.
 */
package app.database.dao;

/**
 * The Request table: requests waiting to be sent again, counted per route.
 */
public interface OrderCountDao {

    int countRequests(int routeId);

    void deleteAll();
}
