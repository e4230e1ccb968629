/*
 * Answers whether a book has a given state by asking ProgressManager for its stored reading
 * progress. Only the READ state is supported, and callers reach the single instance through
 * Companion.getInstance().
 */
package core.app.novel.bookmall.record.local.state;

import java.util.Collections;

import core.app.novel.bookmall.data.model.BookState;
import shared.app.biz.book.record.BookProgress;
import shared.app.biz.progress.ProgressManager;

/** The states of the user's books, from the reading progress of the app's store. */
public final class BookStateManager {
    public static final Companion Companion = new Companion();

    private static final BookStateManager INSTANCE = new BookStateManager();

    public static final class Companion {
        public BookStateManager getInstance() {
            return INSTANCE;
        }
    }

    /** READ: the progress of the book is marked finished. */
    public boolean hasState(String bookId, BookState state) {
        // A null id, or any state other than READ, returns false without a lookup.
        if (bookId == null || state != BookState.READ) {
            return false;
        }
        // Queries just this one id; the result is true if any returned record is finished, and
        // false when none is.
        for (BookProgress progress : ProgressManager.COMPANION.getInstance().queryProgress(Collections.singletonList(bookId))) {
            if (progress.isFinished()) {
                return true;
            }
        }
        return false;
    }
}
