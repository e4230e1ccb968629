/*
 * An RxJava SingleOnSubscribe that builds a BookProgress of type READ for the book, saves it
 * through ProgressManager and then emits true. The stored chapter id, index and time are taken
 * when subscribe runs, not when the object is built.
 */
package app.core.novel.reader.chapter.progress.record;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import lib.novel.app.pages.common.model.BookType;
import shared.app.biz.book.record.BookProgress;
import shared.app.biz.progress.ProgressManager;

/**
 * Stores the chapter a book page was read to as the book's reading progress, so that the reader
 * opens the book there. The source (the page part that saw the chapter) is not stored.
 */
public final class RecordProgressSource implements SingleOnSubscribe<Boolean> {
    public final Object source;
    public final String bookId;
    public final String chapterId;
    public final String itemId;
    public final int index;

    public RecordProgressSource(Object source, String bookId, String chapterId, String itemId, int index) {
        this.source = source;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.itemId = itemId;
        this.index = index;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        BookProgress progress = new BookProgress(bookId, BookType.READ);
        // The item id wins, and the chapter id is stored only when itemId is null. For example,
        // itemId "a1" with chapterId "c1" stores "a1".
        progress.chapterId = itemId != null ? itemId : chapterId;
        progress.chapterIndex = index;
        // Stamped with the moment of the save, in epoch milliseconds.
        progress.updateTime = System.currentTimeMillis();
        // If saveProgress throws, Single.create routes the exception to onError, so the error
        // consumer sees it and true is not emitted.
        ProgressManager.COMPANION.getInstance().saveProgress(progress);
        emitter.onSuccess(true);
    }
}
