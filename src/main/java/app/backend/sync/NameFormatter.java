/*
 * Turns a raw name into title case for display, capitalizing each segment separated by dots.
 */
package app.backend.sync;

public class NameFormatter {
    // Removes "FK:" markers, lowercases the name and capitalizes the first letter of each '.'-separated part
    public static String format(String name) {
        // Every occurrence of the marker is removed, not just a leading one, and the null check
        // comes first so contains is never called on null.
        if(name != null && name.contains("FK:"))
            name = name.replace("FK:", "");
        char[] chars;
        char[] delimiters = new char[]{'.'};
        // Null or empty input is returned unchanged.
        if ((name != null && name.length() == 0) || name == null) //null or empty
            return name;
        // Lowercasing uses the default locale.
        name = name.toLowerCase();
        if ((name != null && name.length() == 0) || name == null) //null or empty
            return name;
        chars = name.toCharArray();
        // Starts true, so the first character is capitalized.
        boolean found = true;
        for (int i = 0; i < chars.length; i++) {
            char current = chars[i];
            boolean isDelim = false;
            for (int j = 0; j < delimiters.length; j++) {
                if (current == delimiters[j]) {
                    isDelim = true;
                    break;
                }
            }
            if (isDelim) {
                found = true;
            } else if (found) {
                // For example, "FK:JOHN..DOE" becomes "john..doe", then "John..Doe". Each dot
                // re-arms the flag, and consecutive dots simply keep it set.
                chars[i] = Character.toTitleCase(current);
                found = false;
            }
        }

        return new String(chars);
    }
}
