/*
 * Singleton over a private SharedPreferences file that keeps, per book id, the wall-clock
 * millisecond time the book was last opened.
 */
package com.fenrivel.novel.history.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** When each book was last opened in the reader ("read_record" store, book id to time). */
public final class ReadRecordManager {
    public static final ReadRecordManager instance = new ReadRecordManager();

    private ReadRecordManager() {
    }

    private SharedPreferences prefs() {
        // Fetched on every call rather than kept in a field.
        return BaseApplication.getAppContext().getSharedPreferences("read_record", Context.MODE_PRIVATE);
    }

    public void markBookOpened(String bookId) {
        // Null or empty ids are ignored. apply writes in the background, and a later open
        // overwrites the earlier time.
        if (bookId != null && !bookId.isEmpty()) {
            prefs().edit().putLong(bookId, System.currentTimeMillis()).apply();
        }
    }

    /** 0 for a book never opened. */
    public long getLastOpenTime(String bookId) {
        return prefs().getLong(bookId, 0L);
    }
}
