package core.app.novel.bookmall.data.model;

/** A state a book can have for the user. */
public enum BookState {
    /** Read to its end. */
    READ
}
