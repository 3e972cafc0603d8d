package app.media.metadata.mp4;

/** The track a box belongs to, as its media header (mdhd) gives it. */
public class TrackInfo {
    /** Time units per second. */
    public long timeScale;
    /** Length of the track in time-scale units. */
    public long duration;
}
