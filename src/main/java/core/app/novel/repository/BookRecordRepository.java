/*
 * Finds which of a set of book ids appear in the reading history table and returns one record for
 * each distinct id it finds. The shared instance comes from Companion.getInstance(), and each
 * query goes through the app database's handle.
 */
package core.app.novel.repository;

import android.database.Cursor;

import com.fenrivel.novel.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import core.app.novel.storage.entity.BookRecord;

/** The books of the reading history (t_book_history) of the app's store. */
public final class BookRecordRepository {
    public static final Companion Companion = new Companion();

    private static final BookRecordRepository INSTANCE = new BookRecordRepository();

    public static final class Companion {
        public BookRecordRepository getInstance() {
            return INSTANCE;
        }
    }

    /** The records of those of the ids that the history holds, in one query. */
    public List<BookRecord> queryByBookIds(List<String> bookIds) {
        List<BookRecord> records = new ArrayList<>();
        // Null or empty input returns an empty list without touching the database, which also
        // keeps the SQL from getting an IN () clause with no marks.
        if (bookIds == null || bookIds.isEmpty()) {
            return records;
        }
        StringBuilder marks = new StringBuilder();
        // One placeholder for each id, so three ids give "?,?,?"; the ids are bound as arguments
        // and never spliced into the SQL.
        for (int i = 0; i < bookIds.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        // try-with-resources closes the cursor even if reading a row throws. DISTINCT turns a book
        // read many times into one record, and ids not in the history simply don't appear.
        try (Cursor cursor = AppDatabase.getInstance().db().query(
                "SELECT DISTINCT book_id FROM t_book_history WHERE book_id IN (" + marks + ")", bookIds.toArray())) {
            while (cursor.moveToNext()) {
                records.add(new BookRecord(cursor.getString(0)));
            }
        }
        return records;
    }
}
