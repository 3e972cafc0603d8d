/*
 * Base for a track box. A subclass names its type, supplies the SampleEntry it fills, and reads
 * its media header, sample description and rate into that entry.
 */
package app.media.metadata.mp4;

import app.media.io.ByteReader;
import app.media.metadata.BoxHeader;
import app.media.metadata.mp4.boxes.BoxContext;

/** A box of an MP4 track; what its body holds goes into the entry made by createEntry. */
public abstract class Box {
    public final SampleEntry entry;

    protected Box(BoxHeader header, TrackInfo track) {
        // createEntry runs inside this constructor, before a subclass's own field initializers, so
        // it must not depend on them.
        entry = createEntry();
    }

    /** The four-character type of the box. */
    public abstract String getType();

    public abstract SampleEntry createEntry();

    public abstract void readMediaHeader(ByteReader buffer, BoxContext ctx);

    public abstract void readSampleDescription(ByteReader buffer, BoxContext ctx);

    public abstract void computeRate(ByteReader buffer, BoxContext ctx, TrackInfo track);
}
