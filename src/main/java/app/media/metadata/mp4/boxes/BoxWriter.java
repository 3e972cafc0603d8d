package app.media.metadata.mp4.boxes;

import app.media.io.ByteReader;

/** Reads a video media header (vmhd) body: full-box version and flags, graphics mode, opcolor. */
public class BoxWriter {
    public final short graphicsMode;
    /** Red, green and blue, 16 bits each. */
    public final int[] opColor;

    public BoxWriter(ByteReader buffer, BoxContext ctx) {
        buffer.skipFlag();
        buffer.readBytes(3);
        graphicsMode = buffer.readByte();
        opColor = new int[]{buffer.readInt(), buffer.readInt(), buffer.readInt()};
    }
}
