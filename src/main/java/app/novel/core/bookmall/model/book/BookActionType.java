/*
 * The two actions a book record is stored under, part of the record's key.
 */
package app.novel.core.bookmall.model.book;

/** What the user did with a book, as the book records keep it. */
public enum BookActionType {
    READ, LISTEN
}
