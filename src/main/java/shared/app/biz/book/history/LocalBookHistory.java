/*
 * Plain holder with getters for a history entry, filled by whatever reads the store.
 */
package shared.app.biz.book.history;

import lib.novel.app.pages.common.model.BookType;

/** A local history entry as read back: the book, when it was read, and its stored name and cover. */
public class LocalBookHistory {
    public String bookId;
    /**
     * Defaults to READ when the reader sets no type.
     */
    public BookType bookType = BookType.READ;
    public long readTime;
    public String bookName;
    public String coverUrl;
    /**
     * Only stored and returned here; this class does not act on it.
     */
    public boolean filteredByAgeGate;

    public String getBookId() {
        return bookId;
    }

    public BookType getBookType() {
        return bookType;
    }

    public long getReadTime() {
        return readTime;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isFilteredByAgeGate() {
        return filteredByAgeGate;
    }
}
