/*
 * Looks up a readable name from a field tag and a four-character code; the table is built once
 * when the class loads and is never changed afterwards.
 */
package app.media.metadata.mp4;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Names for the four-character codes a field can hold. */
public class FieldCatalog {
    /**
     * The outer key is the field tag; the inner map takes a code to its name.
     */
    private static final Map<Integer, Map<String, String>> NAMES = new HashMap<>();

    static {
        Map<String, String> compression = new HashMap<>();
        compression.put("avc1", "H.264/AVC");
        compression.put("avc3", "H.264/AVC");
        compression.put("hvc1", "H.265/HEVC");
        compression.put("hev1", "H.265/HEVC");
        compression.put("mp4v", "MPEG-4 Visual");
        compression.put("s263", "H.263");
        compression.put("vp08", "VP8");
        compression.put("vp09", "VP9");
        compression.put("av01", "AV1");
        compression.put("jpeg", "Photo JPEG");
        compression.put("mjp2", "Motion JPEG 2000");
        compression.put("apcn", "Apple ProRes 422");
        compression.put("ap4h", "Apple ProRes 4444");
        // The compression names are filed under tag 210, so getFieldName(210, "hvc1") returns
        // H.265/HEVC.
        NAMES.put(210, compression);
    }

    /** The name of code in field tag, or null when the catalog has none. */
    public static String getFieldName(int tag, String code) {
        // An unknown tag falls back to an empty map, so getFieldName(5, "avc1") returns null.
        // Lookups are case-sensitive, so "AVC1" under tag 210 is null as well.
        return NAMES.getOrDefault(tag, Collections.emptyMap()).get(code);
    }
}
