/*
 * Writes a version-34 database file by hand under `AppDatabase.NAME`, then opens it through
 * `AppDatabase` so the upgrade to version 35 has to run on it. The old file has two tables and one
 * book, 'old1', present in both. The checks cover the new `play_module_type` column on the old
 * row, the new version number, the history list (which takes the book's name from the progress
 * table), and adding to and reading the bookshelf on the upgraded store. IO schedulers are swapped
 * for the calling thread for the duration and reset afterwards.
 */
package com.fenrivel.novel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;
import shared.app.biz.library.data.history.repository.HistoryRepository;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void storeOfVersion34IsMigratedKeepingItsHistory() {
        // Opening by the same name creates the very file `AppDatabase` opens later, so the data
        // written here is what gets upgraded.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase(AppDatabase.NAME, 0, null);
        // The column list and primary key repeat the version-34 history table; `play_module_type`
        // is absent, and the query below needs the upgrade to add it.
        old.execSQL("CREATE TABLE `t_book_history` (`add_type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `pool_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `book_type`))");
        old.execSQL("CREATE TABLE `t_book_progress` (`chapter_id` TEXT, `chapter_index` INTEGER NOT NULL, `chapter_title` TEXT, `page_index` INTEGER NOT NULL, `progress_rate` REAL NOT NULL, `tts_progress_rate` REAL NOT NULL, `video_position` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `cover_url` TEXT, `name` TEXT, `is_finish` INTEGER NOT NULL, `intro` TEXT NOT NULL, `book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `book_status` TEXT, `genre` INTEGER NOT NULL, `serial_count` INTEGER NOT NULL, `last_play_live_audio_id` TEXT, `tag_stat_data` TEXT, PRIMARY KEY(`book_id`, `book_type`))");
        old.execSQL("INSERT INTO `t_book_history` VALUES (0, 5, 7, 0, 'old1', 0)");
        // The book's name "Old Book" is stored only here, because the history table has no name
        // column.
        old.execSQL("INSERT INTO `t_book_progress` VALUES ('c1', 2, 'Two', 0, 0.5, 0, 0, 0, 7, NULL, 'Old Book', 0, '', 'old1', 0, NULL, 0, 0, NULL, NULL)");
        // With the stored version at 34, opening through `AppDatabase` runs its upgrade path
        // instead of a fresh create.
        old.setVersion(34);
        // The raw handle is closed so that `AppDatabase` gets the file to itself.
        old.close();
        // Work scheduled on `Schedulers.io()` then runs on the calling thread, so the blocking
        // calls below finish without a background pool.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // This first `getInstance().db()` call opens the file and runs the upgrade; the query
            // would fail on a missing column if it did not.
            try (Cursor cursor = AppDatabase.getInstance().db().query("SELECT `play_module_type` FROM `t_book_history` WHERE `book_id` = 'old1'")) {
                assertTrue(cursor.moveToFirst());
                // The upgrade gives the existing row 0 in the new column.
                assertEquals(0, cursor.getInt(0));
            }
            assertEquals(35, AppDatabase.getInstance().db().getVersion());
            // Index 0 is the only history row, 'old1', so its name proves history is joined with
            // the surviving progress row.
            assertEquals("Old Book", HistoryRepository.COMPANION.getInstance().loadLocalHistory().blockingGet().get(0).getBookName());
            BookshelfRepository.getInstance().addToBookshelf("0", Arrays.asList(new BookModel("old1", BookType.READ))).blockingAwait();
            assertTrue(BookshelfRepository.getInstance().isInBookshelf("old1", BookType.READ).blockingGet());
        } finally {
            // Resetting in `finally` keeps the trampoline scheduler from leaking into later tests
            // even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
