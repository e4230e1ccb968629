/*
 * The lock flag and the text are fixed at construction. The book, chapter and item ids and the
 * index are public and are set afterwards.
 */
package app.core.novel.reader.chapter.progress.model;

/** A chapter's text as a list shows it, with where it stands in its book. */
public final class ChapterItem {
    public final boolean isLocked;
    public final String content;
    public String bookId;
    public String chapterId;
    public String itemId;
    public int index;

    public ChapterItem(boolean isLocked, String content) {
        this.isLocked = isLocked;
        this.content = content;
    }
}
