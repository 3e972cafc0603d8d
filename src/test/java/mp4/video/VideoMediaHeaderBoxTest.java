/*
 * Feeds handmade byte arrays of an stsd sample description, a vmhd header and an stts table to
 * VideoMediaHeaderBox, then checks the values it stores in its entry map under integer keys. The
 * stsd helper builds one avc1 visual sample entry whose compressor name the tests vary. The rate
 * test gives a TrackInfo with a time scale so the box can turn sample durations into a rate.
 */
package mp4.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.media.io.ByteReader;
import app.media.metadata.BoxHeader;
import app.media.metadata.mp4.TrackInfo;
import app.media.metadata.mp4.boxes.BoxContext;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;

public class VideoMediaHeaderBoxTest {
    /**
     * JUnit creates a new test instance for each method, so every test starts with an empty entry
     * map.
     */
    private final VideoMediaHeaderBox box = new VideoMediaHeaderBox(new BoxHeader(), new TrackInfo());

    /** An stsd body with one avc1 visual sample entry, 1920x1080, 72.0 x 72.5 dpi, depth 24. */
    private static byte[] stsd(String compressor) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0);                          // version, flags
        out.writeInt(1);                          // entry count
        // 86 is the entry's own length: 4 size + 4 type + 6 reserved + 2 index + 2 version + 2
        // revision + 4 vendor + 4 + 4 qualities + 2 + 2 size + 4 + 4 resolutions + 4 data size + 2
        // frame count + 32 name + 2 depth + 2 colour table.
        out.writeInt(86);                         // entry size
        out.writeBytes("avc1");
        out.write(new byte[6]);                   // reserved
        out.writeShort(1);                        // data reference index
        out.writeShort(1);                        // version
        out.writeShort(2);                        // revision level
        out.writeBytes("appl");                   // vendor
        out.writeInt(512);                        // temporal quality
        out.writeInt(1023);                       // spatial quality
        out.writeShort(1920);
        out.writeShort(1080);
        // Resolutions are 16.16 fixed point: 0x0048 is 72 and 0x8000 / 0x10000 is 0.5, which gives
        // 72.5 on the next line.
        out.writeInt(0x00480000);                 // 72.0
        out.writeInt(0x00488000);                 // 72.5
        out.writeInt(0);                          // data size
        out.writeShort(1);                        // frame count
        byte[] name = new byte[32];               // Pascal string: length byte, then the text
        // The name field is 32 bytes with a leading length byte, so the compressor can have at
        // most 31 ASCII characters before the arraycopy overruns.
        name[0] = (byte) compressor.length();
        System.arraycopy(compressor.getBytes("US-ASCII"), 0, name, 1, compressor.length());
        out.write(name);
        out.writeShort(24);                       // depth
        out.writeShort(-1);                       // color table id
        return bytes.toByteArray();
    }

    @Test
    public void readSampleDescriptionReadsVisualSampleEntry() throws IOException {
        box.readSampleDescription(new ByteReader(stsd("AVC Coding")), new BoxContext());

        // The four-character code avc1 is reported as H.264/AVC, and the compressor name goes in
        // as its own value.
        assertEquals("H.264/AVC", box.entry.get(210));
        assertEquals(1920, box.entry.get(204));
        assertEquals(1080, box.entry.get(205));
        // The fixed-point resolutions come out as Double values, so 72.0 compares equal.
        assertEquals(72.0, box.entry.get(206));
        assertEquals(72.5, box.entry.get(207));
        assertEquals("AVC Coding", box.entry.get(208));
        assertEquals(24, box.entry.get(209));
    }

    @Test
    public void blankCompressorNameLeavesField208Unset() throws IOException {
        // A name that is all spaces is treated as blank, so no value is stored under 208.
        box.readSampleDescription(new ByteReader(stsd("   ")), new BoxContext());

        assertNull(box.entry.get(208));
    }

    @Test
    public void readMediaHeaderCopiesGraphicsModeAndOpColor() {
        // Bytes are version 0 and flags 1, graphics mode 0x0040, then the opcolor as three 16-bit
        // values: 0x8000, 0x4000 and 0x2000.
        byte[] vmhd = {0, 0, 0, 1, 0, 0x40, (byte) 0x80, 0, 0x40, 0, 0x20, 0};

        box.readMediaHeader(new ByteReader(vmhd), new BoxContext());

        // The graphics mode is stored as a Short, so the expected value is cast to short for
        // equals to match.
        assertEquals((short) 0x40, box.entry.get(212));
        // The opcolor is stored as int[], which holds 0x8000 as a positive value that a short
        // could not.
        assertArrayEquals(new int[]{0x8000, 0x4000, 0x2000}, (int[]) box.entry.get(211));
    }

    @Test
    public void computeRateDividesTimeScaleByMeanSampleDuration() {
        TrackInfo track = new TrackInfo();
        // 60 samples of 20 units make 1200, which matches the duration set on the next line.
        track.timeScale = 600;
        track.duration = 1200;
        // two stts entries: 48 samples and 12 samples of 20 units each
        byte[] stts = {0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 48, 0, 0, 0, 20, 0, 0, 0, 12, 0, 0, 0, 20};

        box.computeRate(new ByteReader(stts), new BoxContext(), track);

        // The mean duration is 1200 / 60 = 20 units, and 600 / 20 = 30 frames per second, stored
        // as a Float.
        assertEquals(30f, box.entry.get(214));
    }
}
