/*
 * Static helpers for values that every backend payload uses the same way.
 */
package app.util;

/** Values the backend payloads share. */
public final class PayloadUtils {

    private PayloadUtils() {
    }

    /** Now, in epoch milliseconds, the unit of every timestamp the app sends. */
    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }
}
