/*
 * A mutable record of reading progress with both public fields and getters. Some getters read
 * fields under other names: read time is updateTime and book name is name. setBookStatus keeps its
 * two status fields equal.
 */
package shared.app.biz.book.record;

import lib.novel.app.pages.common.model.BookType;

/** How far a book was read, as the local store keeps it (table t_book_progress). */
public class BookProgress {
    public String bookId;
    public BookType bookType = BookType.READ;
    public String chapterId;
    public int chapterIndex;
    public String chapterTitle;
    public int pageIndex;
    public float progressRate;
    /** When the book was last read, in ms. */
    public long updateTime;
    public String coverUrl;
    public String name;
    public boolean isFinish;
    /**
     * Starts empty rather than null.
     */
    public String intro = "";
    public String bookStatus;
    /** The same status as {@link #bookStatus}, under the name older callers read. */
    public String status;
    public int genre;
    public int serialCount;

    public BookProgress() {
    }

    public BookProgress(String bookId, BookType bookType) {
        this.bookId = bookId;
        this.bookType = bookType;
    }

    /**
     * Read time and update time are the same field, so setReadTime overwrites updateTime.
     */
    public long getReadTime() {
        return updateTime;
    }

    public void setReadTime(long readTime) {
        this.updateTime = readTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * The book name lives in the name field.
     */
    public String getBookName() {
        return name;
    }

    public void setBookName(String bookName) {
        this.name = bookName;
    }

    public String getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(String bookStatus) {
        this.bookStatus = bookStatus;
        // Both fields are written together; assigning either field directly leaves the other as it
        // was.
        this.status = bookStatus;
    }

    public boolean isFinished() {
        return isFinish;
    }

    @Override
    public String toString() {
        // Shows the key, the name and the chapter index only.
        return "BookProgress{" + bookId + "/" + bookType + ", " + name + ", chapter " + chapterIndex + "}";
    }
}
