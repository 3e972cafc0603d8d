/*
 * Parses one time-to-sample body from the reader in the constructor, so the buffer must sit at the
 * body's start. Only each entry's sample count is kept; every delta is read past so the next entry
 * lines up.
 */
package app.media.metadata.mp4.boxes;

import app.media.io.ByteReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a time-to-sample (stts) body: full-box version and flags, the entry count, then a
 * sample count and a sample delta per entry.
 */
public class BoxReader {
    public final List<Entry> entries = new ArrayList<>();

    public BoxReader(ByteReader buffer, BoxContext ctx) {
        buffer.skipVersion();
        // These three bytes are the flags, read and dropped so the entry count is read from the
        // right place.
        buffer.readBytes(3);
        long count = buffer.readUInt32();
        // The count is an unsigned 32-bit value, so it is held in a long; a count of zero leaves
        // entries empty.
        for (long i = 0; i < count; i++) {
            entries.add(new Entry(buffer.readUInt32()));
            buffer.readUInt32(); // sample delta, not kept
        }
    }

    public static class Entry {
        public final long sampleCount;

        Entry(long sampleCount) {
            this.sampleCount = sampleCount;
        }
    }
}
