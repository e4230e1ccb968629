/*
 * Static record lookups for the horizontal rows, wrapped in RxJava.
 */
package app.novel.core.helper;

import app.novel.core.bookmall.model.book.BookActionType;
import app.novel.core.record.BookRecordManager;
import io.reactivex.Single;

/** Book helpers of the horizontal rows. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    /** Whether the book has a status to show: the user listened to it. */
    public static Single<Boolean> fetchBookStatus(String bookId) {
        // fromCallable defers the lookup until subscription and runs it on the subscribing
        // scheduler. Any LISTEN record for the book gives true.
        return Single.fromCallable(() -> BookRecordManager.getRepository().find(bookId, BookActionType.LISTEN) != null);
    }
}
