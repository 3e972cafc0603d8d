/*
 * Base for the values a box reads: subclasses store them into the protected map, and callers read
 * them back by tag.
 */
package app.media.metadata.mp4;

import java.util.HashMap;
import java.util.Map;

/** The values a box reads, each under its numeric field id. */
public abstract class SampleEntry {
    /**
     * A tag that is set twice keeps only its last value.
     */
    protected final Map<Integer, Object> fields = new HashMap<>();

    /** The value stored under tag, or null when it was never set. */
    public Object get(int tag) {
        return fields.get(tag);
    }
}
