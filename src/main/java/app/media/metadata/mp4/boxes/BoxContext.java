package app.media.metadata.mp4.boxes;

/** What the file around a box offers its readers; the readers here need nothing from it. */
public class BoxContext {
}
