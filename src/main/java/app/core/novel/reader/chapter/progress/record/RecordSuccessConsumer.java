/*
 * RxJava success consumer that logs the book id at info level under RecordProgress, with the same
 * message whatever flag it receives.
 */
package app.core.novel.reader.chapter.progress.record;

import io.reactivex.functions.Consumer;
import shared.novel.base.util.Logger2;

/** Logs that a book's progress was stored. */
public final class RecordSuccessConsumer implements Consumer<Boolean> {
    public final String bookId;

    public RecordSuccessConsumer(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public void accept(Boolean stored) {
        Logger2.i("RecordProgress", "progress of " + bookId + " stored");
    }
}
