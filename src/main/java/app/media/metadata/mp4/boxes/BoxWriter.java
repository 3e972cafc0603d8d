/*
 * Parses a video media header body in the constructor, reading the fields in their fixed order
 * from the buffer's current position.
 */
package app.media.metadata.mp4.boxes;

import app.media.io.ByteReader;

/** Reads a video media header (vmhd) body: full-box version and flags, graphics mode, opcolor. */
public class BoxWriter {
    public final short graphicsMode;
    /** Red, green and blue, 16 bits each. */
    public final int[] opColor;

    public BoxWriter(ByteReader buffer, BoxContext ctx) {
        buffer.skipVersion();
        buffer.readBytes(3);
        graphicsMode = buffer.readInt16();
        // The three components are read in array order: red, green, then blue.
        opColor = new int[]{buffer.readUInt16(), buffer.readUInt16(), buffer.readUInt16()};
    }
}
