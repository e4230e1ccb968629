/*
 * Holds a book id fixed at construction and its detail, which stays null until setBookInfo is
 * called.
 */
package core.novel.app.reader.settings;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

/** The reader's book: its id and, once fetched, its details. */
public class BookDetail {
    public final String bookId;
    /**
     * It is volatile so that a detail set on one thread is seen by readers on another.
     */
    protected volatile ApiBookInfo bookInfo;

    public BookDetail(String bookId) {
        this.bookId = bookId;
    }

    public ApiBookInfo getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(ApiBookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }
}
