/*
 * Pairs a book key with a read time that can change.
 */
package shared.app.biz.book.record;

import lib.novel.app.pages.common.model.BookType;

/** A book in the local reading history (table t_book_history) and when it was read. */
public class HistoryRecord {
    /**
     * Id and type are fixed when it is built; only readTime changes.
     */
    public final String bookId;
    public final BookType bookType;
    public long readTime;

    public HistoryRecord(String bookId, BookType bookType) {
        this.bookId = bookId;
        this.bookType = bookType;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
