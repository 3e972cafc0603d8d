package app.media.metadata;

/** The header (size and type) of a box; the boxes here are handed it but read nothing from it. */
public class BoxHeader {
}
