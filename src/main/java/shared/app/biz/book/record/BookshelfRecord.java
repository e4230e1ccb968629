/*
 * A mutable shelf record with public fields and a few getters. getKey turns its id and type into a
 * BookKey for matching against other records.
 */
package shared.app.biz.book.record;

import lib.novel.app.pages.common.model.BookType;
import shared.app.biz.book.key.BookKey;

/**
 * One book on a user's shelf as the local store keeps it (table t_bookshelf), with what the shelf
 * shows of it. sourceType: 0 or 1 added by the user, 2 built in from a pool (poolId).
 */
public class BookshelfRecord {
    public String bookId;
    public BookType bookType = BookType.READ;
    public long addTime;
    public long updateTime;
    public int sourceType;
    public long poolId;
    public String bookName;
    public String coverUrl;
    public String bookStatus;
    public boolean isOffShelf;
    public int downloadStatus;

    public BookshelfRecord() {
    }

    public BookshelfRecord(String bookId, BookType bookType) {
        this.bookId = bookId;
        this.bookType = bookType;
    }

    public String getBookId() {
        return bookId;
    }

    public BookType getBookType() {
        return bookType;
    }

    public long getAddTime() {
        return addTime;
    }

    /**
     * Builds a new key on every call from the current id and type, so two records of the same book
     * give equal keys.
     */
    public BookKey getKey() {
        return new BookKey(bookId, bookType);
    }

    @Override
    public String toString() {
        return "BookshelfRecord{" + bookId + "/" + bookType + ", " + bookName + "}";
    }
}
