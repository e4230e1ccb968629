package h.g0.b.d0.c.d;

/** The kind of content a reading or watching record is of. */
public enum BookType {
    NOVEL, COMIC, SERIES
}
