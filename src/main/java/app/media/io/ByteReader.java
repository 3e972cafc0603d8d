/*
 * Wraps a byte array in a ByteBuffer, whose default order is big-endian, and walks it with one
 * position that every method shares. Reads and skips must follow the box layout in order, and
 * reading past the end throws BufferUnderflowException.
 */
package app.media.io;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads the big-endian fields of an MP4 box body one after another; every read moves past the
 * field it reads.
 */
public class ByteReader {
    private final ByteBuffer buffer;

    /** Reads from the start of data, which should begin at a box body (after its size and type). */
    public ByteReader(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    /** Moves past the 1-byte version that opens a full box. */
    public void skipVersion() {
        buffer.get();
    }

    /** The next count bytes as they are. */
    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        buffer.get(bytes);
        return bytes;
    }

    /** A signed 16-bit field (2 bytes): a version, revision level or graphics mode. */
    public short readInt16() {
        return buffer.getShort();
    }

    /** A signed 32-bit field (4 bytes): a temporal or spatial quality. */
    public int readInt32() {
        return buffer.getInt();
    }

    /** An unsigned 16-bit field (2 bytes). */
    public int readUInt16() {
        // Masking keeps the low 16 bits as a positive int: the bytes FF FE read as the short -2
        // and become 65534.
        return buffer.getShort() & 0xFFFF;
    }

    /** An unsigned 32-bit field (4 bytes). */
    public long readUInt32() {
        // The value is widened to long before masking, so FF FF FF FF gives 4294967295 rather than
        // -1.
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /** The next count bytes as text, one character per byte. */
    public String readString(int count) {
        // ISO-8859-1 maps each byte to exactly one character, so a four-byte type always gives a
        // four-character string.
        return new String(readBytes(count), StandardCharsets.ISO_8859_1);
    }

    /** Moves past count bytes. */
    public void skip(long count) {
        // A target position past the end of the array throws IllegalArgumentException, and the
        // position stays where it was.
        buffer.position(buffer.position() + (int) count);
    }
}
