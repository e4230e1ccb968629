/*
 * Reads and changes shelf rows in the local SQLite store and returns RxJava types whose work runs
 * on the io scheduler when subscribed. Every change ends with queryRecords for the affected user.
 * That call rereads the user's shelf joined with reading progress and replaces cachedRecords, so
 * the cache holds the shelf of the last user queried. loadLocalBookshelf wraps each record in a
 * BookshelfItem. getInstance and COMPANION give the same single instance.
 */
package shared.app.biz.library.data.bookshelf.repository;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenrivel.novel.db.AppDatabase;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import lib.novel.app.account.AccountManager;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.model.BookshelfItem;
import shared.app.biz.book.key.BookKey;
import shared.app.biz.book.record.BookshelfRecord;
import shared.app.biz.bookinfo.cache.BookInfoCache;

/**
 * The users' shelves in the local store (t_bookshelf). A shelf book shows the name and cover
 * stored with it, else those of its reading progress. The records last loaded are kept for the
 * history lists, which mark the books that are on the shelf. There is no shelf sync server here:
 * a fetch reads the store too.
 */
public final class BookshelfRepository {
    public static final Companion COMPANION = new Companion();
    private static final BookshelfRepository INSTANCE = new BookshelfRepository();

    /**
     * Volatile because io threads write it and callers on other threads read it. Each query puts
     * in a new list instead of changing the old one, so a reader always sees a whole list. It is
     * empty until the first query.
     */
    private volatile List<BookshelfRecord> cachedRecords = Collections.emptyList();

    public static final class Companion {
        public BookshelfRepository getInstance() {
            return INSTANCE;
        }
    }

    public static BookshelfRepository getInstance() {
        return INSTANCE;
    }

    /**
     * The query runs at subscription, not at this call, and it also refreshes cachedRecords. An
     * empty shelf gives an empty list.
     */
    public Single<List<BookshelfItem>> loadLocalBookshelf(final String userId) {
        return Single.fromCallable(new Callable<List<BookshelfItem>>() {
            @Override
            public List<BookshelfItem> call() {
                List<BookshelfItem> items = new ArrayList<>();
                for (BookshelfRecord record : queryRecords(userId)) {
                    items.add(new BookshelfItem(record));
                }
                return items;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Gives the same items and the same cache refresh as loadLocalBookshelf.
     */
    public Single<List<BookshelfItem>> fetchBookshelf(String userId) {
        return loadLocalBookshelf(userId);
    }

    /** Puts the books on the user's shelf; a book already there keeps its place. */
    public Completable addToBookshelf(final String userId, final List<? extends BookKey> books) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                SupportSQLiteDatabase db = AppDatabase.getInstance().db();
                // One timestamp serves the whole batch as both add_time and update_time, so books
                // added together share the same times.
                long now = System.currentTimeMillis();
                // Each book is its own statement with no transaction, so a failure part way leaves
                // the rows already inserted.
                for (BookKey book : books) {
                    // Name, cover and status come from the book info cache when it has the book.
                    // Otherwise they are stored as null, and queryRecords then falls back to the
                    // progress row's values.
                    ApiBookInfo info = BookInfoCache.COMPANION.getInstance().get(book.bookId);
                    // A row rejected by a constraint is skipped without error. source_type and
                    // pool_id are always written as 0.
                    db.execSQL("INSERT OR IGNORE INTO `t_bookshelf` (`user_id`, `book_id`, `book_type`, `add_time`, `update_time`, `source_type`, `pool_id`, `book_name`, `cover_url`, `book_status`) VALUES (?, ?, ?, ?, ?, 0, 0, ?, ?, ?)",
                            new Object[]{userId, book.bookId, book.bookType.getValue(), now, now,
                                    info != null ? info.name : null, info != null ? info.thumbUrl : null, info != null ? info.bookStatus : null});
                }
                // Called only to refresh cachedRecords; its returned list is not used.
                queryRecords(userId);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Takes the books off the user's shelf (the shelf's edit mode removes its selection so). */
    public Completable updateBookshelf(final String userId, final List<? extends BookKey> books) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                SupportSQLiteDatabase db = AppDatabase.getInstance().db();
                for (BookKey book : books) {
                    // User, book id and book type must all match. A book that is not on the shelf
                    // deletes nothing.
                    db.execSQL("DELETE FROM `t_bookshelf` WHERE `user_id` = ? AND `book_id` = ? AND `book_type` = ?",
                            new Object[]{userId, book.bookId, book.bookType.getValue()});
                }
                // Refreshes cachedRecords for this user after the deletes.
                queryRecords(userId);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Moves one user's shelf onto another's (an account migration); a book both have keeps the other's entry. */
    public Completable moveBookshelf(final String fromUserId, final String toUserId) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() {
                SupportSQLiteDatabase db = AppDatabase.getInstance().db();
                // UPDATE OR IGNORE leaves in place any source row whose move would break a
                // constraint.
                db.execSQL("UPDATE OR IGNORE `t_bookshelf` SET `user_id` = ? WHERE `user_id` = ?", new Object[]{toUserId, fromUserId});
                // This must run after the update: run first, it would delete the whole source
                // shelf before anything moved. Run after, it deletes only the leftovers the update
                // skipped.
                db.execSQL("DELETE FROM `t_bookshelf` WHERE `user_id` = ?", new Object[]{fromUserId});
                // The cache now holds the target user's shelf.
                queryRecords(toUserId);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Whether the book is on the signed-in user's shelf. */
    public Single<Boolean> isInBookshelf(final String bookId, final BookType bookType) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The user id is read at subscription, so the answer follows whoever is signed in
                // then. The try-with-resources closes the cursor.
                try (Cursor cursor = AppDatabase.getInstance().db().query(
                        "SELECT 1 FROM `t_bookshelf` WHERE `user_id` = ? AND `book_id` = ? AND `book_type` = ?",
                        new Object[]{AccountManager.getInstance().getUserId(), bookId, bookType.getValue()})) {
                    // True only when at least one matching row exists.
                    return cursor.moveToFirst();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the list from the latest queryRecords for any user, or an empty list before the
     * first query. It can belong to a user other than the signed-in one.
     */
    public List<BookshelfRecord> getCachedRecords() {
        return cachedRecords;
    }

    /**
     * Blocks on the calling thread; the public methods call it inside their io-scheduled work.
     */
    List<BookshelfRecord> queryRecords(String userId) {
        List<BookshelfRecord> records = new ArrayList<>();
        // The LEFT JOIN keeps shelf books that have no progress row, and only progress rows with
        // play_module_type 0 join. COALESCE uses the shelf's own name, cover and status and takes
        // the progress value only where the shelf value is null.
        try (Cursor cursor = AppDatabase.getInstance().db().query(
                "SELECT s.`book_id`, s.`book_type`, s.`add_time`, s.`update_time`, s.`source_type`, s.`pool_id`, "
                        + "COALESCE(s.`book_name`, p.`name`), COALESCE(s.`cover_url`, p.`cover_url`), COALESCE(s.`book_status`, p.`book_status`), p.`update_time` "
                        + "FROM `t_bookshelf` s LEFT JOIN `t_book_progress` p ON p.`book_id` = s.`book_id` AND p.`book_type` = s.`book_type` AND p.`play_module_type` = 0 "
                        + "WHERE s.`user_id` = ?",
                new Object[]{userId})) {
            while (cursor.moveToNext()) {
                BookshelfRecord record = new BookshelfRecord(cursor.getString(0), BookType.findByValue(cursor.getInt(1)));
                record.addTime = cursor.getLong(2);
                // Takes the later of the shelf and progress update times, and a missing progress
                // row counts as 0. Example: shelf 1000 and progress 2500 give 2500, while no
                // progress row gives 1000.
                record.updateTime = Math.max(cursor.getLong(3), cursor.isNull(9) ? 0L : cursor.getLong(9));
                record.sourceType = cursor.getInt(4);
                record.poolId = cursor.getLong(5);
                record.bookName = cursor.getString(6);
                record.coverUrl = cursor.getString(7);
                record.bookStatus = cursor.getString(8);
                records.add(record);
            }
        }
        // The cache is replaced only after the cursor loop ends, so it never holds a half-built
        // list.
        cachedRecords = records;
        return records;
    }
}
