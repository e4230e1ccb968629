/*
 * A singleton that reads a book's last-read chapter id from the t_book_progress table of
 * AppDatabase, looking only at rows whose book_type is 0.
 */
package com.fenrivel.novel.storage;

import android.database.Cursor;

import com.fenrivel.novel.db.AppDatabase;

/** Where the user is in each book: the reading progress kept on the device. */
public final class ReadingRecordStore {
    private static final ReadingRecordStore INSTANCE = new ReadingRecordStore();

    private ReadingRecordStore() {
    }

    public static ReadingRecordStore getInstance() {
        return INSTANCE;
    }

    /** The chapter the user last read in the book, or "" when the book was never opened. */
    public String getLastChapterId(String bookId) {
        try (Cursor cursor = AppDatabase.getInstance().db().query(
                "SELECT `chapter_id` FROM `t_book_progress` WHERE `book_id` = ? AND `book_type` = 0", new Object[]{bookId})) {
            // Try-with-resources closes the cursor on every path. Only the first row returned is
            // read, and both a missing row and a NULL chapter_id give "".
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        }
    }
}
