/*
 * Parses a video track's media header and sample description into the entry made by createEntry,
 * and derives a rate from sample counts. Each of the three read methods casts this.entry to
 * VideoSampleWriter, so the entry must come from createEntry. Values are stored under fixed
 * numeric keys.
 */
package mp4.video;

import app.media.io.ByteReader;
import app.media.metadata.BoxHeader;
import app.media.metadata.mp4.Box;
import app.media.metadata.mp4.FieldCatalog;
import app.media.metadata.mp4.SampleEntry;
import app.media.metadata.mp4.TrackInfo;
import app.media.metadata.mp4.boxes.BoxContext;
import app.media.metadata.mp4.boxes.BoxReader;
import app.media.metadata.mp4.boxes.BoxWriter;

/**
 * Box for the video media header; the same entry object carries the sample description fields read
 * in readSampleDescription and the rate set in computeRate.
 */
public class VideoMediaHeaderBox extends Box {
    public VideoMediaHeaderBox(BoxHeader header, TrackInfo track) {
        super(header,track);
    }
    
    @Override
    public String getType() {
        return "vmhd";
    }


    @Override
    public SampleEntry createEntry() {
        return new VideoSampleWriter();
    }

    @Override
    public void readMediaHeader(ByteReader buffer, BoxContext ctx) {
        BoxWriter boxWriter = new BoxWriter(buffer, ctx);
        VideoSampleWriter entry = (VideoSampleWriter) this.entry;
        // Both values come from the BoxWriter built over the buffer, not from reads made here.
        entry.setShort(212, boxWriter.graphicsMode);
        entry.setInt(211, boxWriter.opColor);
    }

    @Override
    public void readSampleDescription(ByteReader buffer, BoxContext ctx) {
        // Each read must happen in this order even when its value is thrown away, since it moves
        // the buffer past a field of the description layout.
        buffer.skipVersion();
        buffer.readBytes(3);
        buffer.readUInt32();
        buffer.readUInt32();
        String dataFormat = buffer.readString(4);
        buffer.skip(6L);
        buffer.readUInt16();
        buffer.readInt16();
        buffer.readInt16();
        buffer.readString(4);
        buffer.readInt32();
        buffer.readInt32();
        int width = buffer.readUInt16();
        int height = buffer.readUInt16();
        long horizontalResolution = buffer.readUInt32();
        long verticalResolution = buffer.readUInt32();
        buffer.skip(4L);
        buffer.readUInt16();
        String compressorName = buffer.readString(32);
        int depth = buffer.readUInt16();
        buffer.skip(2L);

        VideoSampleWriter entry = (VideoSampleWriter) this.entry;
        entry.setString(210, FieldCatalog.getFieldName(210, dataFormat));
        entry.setInt(204, width);
        entry.setInt(205, height);
        String compressName = compressorName.trim();
        // The 32-byte name field is trimmed and stored only if something remains.
        if(!compressName.isEmpty())
            entry.setString(208, compressName);
        entry.setInt(209, depth);

        // fixed-point values: low 16 bits as fraction, the rest as integer part
        entry.setDouble(206, (horizontalResolution & 0XFFFF) / Math.pow(2, 16) + ((horizontalResolution & ~0XFFFF) >> 16));
        // Example: 0x00480000 has a zero low half and 0x48 above it, giving 72.0.
        entry.setDouble(207, (verticalResolution & 0XFFFF) / Math.pow(2, 16) + ((verticalResolution & ~0XFFFF) >> 16));
    }

    @Override
    public void computeRate(ByteReader buffer,BoxContext ctx,TrackInfo track){
        BoxReader sttsReader = new BoxReader(buffer,ctx);
        VideoSampleWriter entry = (VideoSampleWriter) this.entry;

        // Counts are summed as a float so the division below is floating point. Example: timeScale
        // 600, duration 6000 and 300 samples give 600 / 20 = 30. With no samples and a positive
        // duration the divisor is infinite and the rate is 0, or NaN if duration is also 0.
        float sampleCount = 0;
        for(BoxReader.Entry sttsEntry : sttsReader.entries){
            sampleCount += sttsEntry.sampleCount;
        }
        // time scale divided by the average duration of one sample
        entry.setFloat(214,track.timeScale/(track.duration/sampleCount));

    }
}
