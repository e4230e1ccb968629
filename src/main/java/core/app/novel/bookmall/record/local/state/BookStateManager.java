package core.app.novel.bookmall.record.local.state;

import android.database.Cursor;

import com.fenrivel.novel.db.AppDatabase;

import core.app.novel.bookmall.data.model.BookState;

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
        if (bookId == null || state != BookState.READ) {
            return false;
        }
        try (Cursor cursor = AppDatabase.getInstance().db().query(
                "SELECT 1 FROM t_book_progress WHERE book_id = ? AND is_finish = 1 LIMIT 1", new Object[]{bookId})) {
            return cursor.moveToFirst();
        }
    }
}
