/*
 * Two yes/no checks on a backend answer code; each compares against one constant, so any other
 * code, such as 5, fails both.
 */
package app.backend.sync;

/**
 * Reads the backend's answer codes: 0 is OK, 13 means the route's orders have no locations.
 */
public class ResponseChecker {

    public static final int OK = 0;
    public static final int ORDERS_WITHOUT_LOCATIONS = 13;

    public boolean isEverythingOk(int code) {
        return code == OK;
    }

    public boolean isOrdersWithoutLocations(int code) {
        return code == ORDERS_WITHOUT_LOCATIONS;
    }
}
