/*
 * A fixed set of three ids naming a chapter of a book; the constructor stores them as given, nulls
 * included.
 */
package app.core.novel.content.chapter.decor.model;

/** A chapter of a book, by its ids. */
public final class ChapterInfo {
    public final String bookId;
    public final String chapterId;
    public final String itemId;

    public ChapterInfo(String bookId, String chapterId, String itemId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.itemId = itemId;
    }
}
