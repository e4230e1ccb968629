/*
 * Reads and rewrites the history table in the local SQLite store. queryHistory is the one reader:
 * it joins each history row to the progress row of the same book, type and play module, newest
 * first. loadLocalHistory returns those rows as they are, and fetchServerHistory reshapes them
 * into ReadHistoryInfo entries. updateLocalHistory replaces the whole table in one transaction.
 * None of these streams sets a scheduler, so the work runs on the subscribing thread.
 */
package shared.app.biz.library.data.history.repository;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenrivel.novel.db.AppDatabase;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import lib.novel.app.pages.common.model.BookType;
import shared.app.biz.book.history.LocalBookHistory;
import shared.app.biz.book.record.HistoryRecord;
import shared.app.biz.bookinfo.cache.BookInfoCache;

/**
 * The reading history in the local store (t_book_history), newest first, with the name and cover
 * of each book's reading progress. There is no history sync server here: the "server" history is
 * the device's own, told as read-history entries.
 */
public final class HistoryRepository {
    public static final Companion COMPANION = new Companion();
    private static final HistoryRepository INSTANCE = new HistoryRepository();

    public static final class Companion {
        public HistoryRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The query runs at subscription. An empty table gives an empty list.
     */
    public Single<List<LocalBookHistory>> loadLocalHistory() {
        return Single.fromCallable(new Callable<List<LocalBookHistory>>() {
            @Override
            public List<LocalBookHistory> call() {
                return queryHistory();
            }
        });
    }

    public Single<List<ReadHistoryInfo>> fetchServerHistory() {
        return Single.fromCallable(new Callable<List<ReadHistoryInfo>>() {
            @Override
            public List<ReadHistoryInfo> call() {
                List<ReadHistoryInfo> result = new ArrayList<>();
                for (LocalBookHistory history : queryHistory()) {
                    ReadHistoryInfo entry = new ReadHistoryInfo();
                    ApiBookInfo info = BookInfoCache.COMPANION.getInstance().get(history.bookId);
                    // When the cache has no entry, a new info is built from the history row's id,
                    // name and cover. The name and cover are null when no progress row joined.
                    if (info == null) {
                        info = new ApiBookInfo();
                        info.id = history.bookId;
                        info.name = history.bookName;
                        info.thumbUrl = history.coverUrl;
                    }
                    // Always set from the history row as its number in text form; a book type of
                    // value 1 becomes "1".
                    info.type = String.valueOf(history.bookType.getValue());
                    entry.bookInfo = info;
                    // readTime is the row's update_time, so the entries keep the query's
                    // newest-first order.
                    entry.readTime = history.readTime;
                    result.add(entry);
                }
                return result;
            }
        });
    }

    /** Replaces the whole local history with these records. */
    public Completable updateLocalHistory(final List<HistoryRecord> records) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                SupportSQLiteDatabase db = AppDatabase.getInstance().db();
                // The delete and all inserts commit together. If any statement throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back, which keeps
                // the old history.
                db.beginTransaction();
                try {
                    db.execSQL("DELETE FROM `t_book_history`");
                    for (HistoryRecord record : records) {
                        // Each record's readTime becomes both create_time and update_time, and
                        // add_type, pool_id and play_module_type are always 0. A later record that
                        // clashes on a unique key replaces the earlier one.
                        db.execSQL("INSERT OR REPLACE INTO `t_book_history` (`add_type`, `create_time`, `update_time`, `pool_id`, `book_id`, `book_type`, `play_module_type`) VALUES (0, ?, ?, 0, ?, ?, 0)",
                                new Object[]{record.readTime, record.readTime, record.bookId, record.bookType.getValue()});
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    /** Empties the local history. */
    public Completable clearLocalHistory() {
        // An empty list runs only the delete inside the transaction.
        return updateLocalHistory(new ArrayList<HistoryRecord>());
    }

    /**
     * Blocks on the calling thread; try-with-resources closes the cursor.
     */
    List<LocalBookHistory> queryHistory() {
        List<LocalBookHistory> result = new ArrayList<>();
        // The LEFT JOIN keeps history rows without progress, whose name and cover then read as
        // null. Matching play_module_type keeps another module's progress out.
        try (Cursor cursor = AppDatabase.getInstance().db().query(
                "SELECT h.`book_id`, h.`book_type`, h.`update_time`, p.`name`, p.`cover_url` FROM `t_book_history` h "
                        + "LEFT JOIN `t_book_progress` p ON p.`book_id` = h.`book_id` AND p.`book_type` = h.`book_type` AND p.`play_module_type` = h.`play_module_type` "
                        + "ORDER BY h.`update_time` DESC", new Object[0])) {
            while (cursor.moveToNext()) {
                LocalBookHistory history = new LocalBookHistory();
                history.bookId = cursor.getString(0);
                history.bookType = BookType.findByValue(cursor.getInt(1));
                history.readTime = cursor.getLong(2);
                history.bookName = cursor.getString(3);
                history.coverUrl = cursor.getString(4);
                result.add(history);
            }
        }
        return result;
    }
}
