/*
 * One shared instance holds the reader's position in public volatile fields that any thread writes
 * and reads directly; reset() clears them one at a time, to null and to page 0.
 */
package com.fenrivel.novel.state;

/** The open reader's state that other pages may read: the book, chapter and page shown. */
public final class ReaderStateHolder {
    public static final ReaderStateHolder instance = new ReaderStateHolder();

    public volatile String bookId;
    public volatile String chapterId;
    public volatile int pageIndex;
    public volatile String selectedText;

    private ReaderStateHolder() {
    }

    public void reset() {
        bookId = null;
        chapterId = null;
        pageIndex = 0;
        selectedText = null;
    }
}
