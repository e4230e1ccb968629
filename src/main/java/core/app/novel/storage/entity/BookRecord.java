/*
 * Holds one book id, fixed when it is built; BookRecordRepository makes one of these for each
 * history row.
 */
package core.app.novel.storage.entity;

/** A book the user has a local record of (read or added). */
public class BookRecord {
    public final String bookId;

    public BookRecord(String bookId) {
        this.bookId = bookId;
    }
}
