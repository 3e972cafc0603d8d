/*
 * Stores each video sample-entry value in the fields map inherited from SampleEntry, keyed by its
 * int tag. Every typed setter does the same put, so the overloads differ only in the boxed value
 * stored, and an int array goes in whole under one tag.
 */
package mp4.video;

import app.media.metadata.mp4.SampleEntry;

/** The fields of a video track, filled by VideoMediaHeaderBox. */
public class VideoSampleWriter extends SampleEntry {
    public void setShort(int tag, short value) {
        fields.put(tag, value);
    }

    public void setInt(int tag, int value) {
        fields.put(tag, value);
    }

    public void setInt(int tag, int[] values) {
        fields.put(tag, values);
    }

    public void setString(int tag, String value) {
        fields.put(tag, value);
    }

    public void setDouble(int tag, double value) {
        fields.put(tag, value);
    }

    public void setFloat(int tag, float value) {
        fields.put(tag, value);
    }
}
