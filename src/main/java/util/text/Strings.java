/*
 * Text helper with one check: true for null or zero length, so whitespace-only text counts as
 * non-empty.
 */
package util.text;

public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
