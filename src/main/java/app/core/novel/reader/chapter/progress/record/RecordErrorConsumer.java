/*
 * RxJava error consumer that writes the failure and the book id to the error log under
 * RecordProgress. It neither retries nor rethrows.
 */
package app.core.novel.reader.chapter.progress.record;

import io.reactivex.functions.Consumer;
import shared.novel.base.util.Logger2;

/** Logs that a book's progress could not be stored. */
public final class RecordErrorConsumer implements Consumer<Throwable> {
    public final String bookId;

    public RecordErrorConsumer(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public void accept(Throwable throwable) {
        Logger2.e("RecordProgress", "progress of " + bookId + " not stored: " + throwable);
    }
}
