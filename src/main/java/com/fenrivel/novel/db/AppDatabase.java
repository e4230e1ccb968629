/*
 * Opens the app's SQLite file through a framework open helper and creates its three tables. On
 * upgrade it either migrates from 34 or drops and recreates everything. getInstance keeps one
 * helper per application context, and db() opens the file lazily.
 */
package com.fenrivel.novel.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.db.migration.Migration34To35;

import commonutil.DbLogger;

/**
 * The app's local store: reading history (t_book_history), reading progress (t_book_progress)
 * and the users' shelves (t_bookshelf), at schema version 35. A store at version 34 is brought up
 * by {@link Migration34To35} (and gets the shelf table if it lacks it).
 */
public final class AppDatabase {

    public static final String NAME = "novel_app.db";
    public static final int VERSION = 35;

    /**
     * Volatile so the unlocked check in getInstance sees a fully built instance.
     */
    private static volatile AppDatabase instance;

    /**
     * Compared by identity in getInstance to detect a new application.
     */
    private final Context context;
    private final SupportSQLiteOpenHelper helper;

    AppDatabase(Context context, String name) {
        this.context = context;
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(new SupportSQLiteOpenHelper.Callback(VERSION) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        DbLogger.log("database create: " + VERSION);
                        createTables(db);
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        // Only the exact step from 34 to 35 keeps data. The migration runs first,
                        // then createTables adds any table still missing, since every statement
                        // uses IF NOT EXISTS.
                        if (oldVersion == 34 && newVersion == 35) {
                            new Migration34To35().migrate(db);
                            createTables(db);
                        } else {
                            // Any other upgrade, such as 33 to 35, drops history, progress and
                            // shelves and recreates them empty.
                            DbLogger.log("database recreate: " + oldVersion + "-" + newVersion);
                            db.execSQL("DROP TABLE IF EXISTS `t_book_history`");
                            db.execSQL("DROP TABLE IF EXISTS `t_book_progress`");
                            db.execSQL("DROP TABLE IF EXISTS `t_bookshelf`");
                            createTables(db);
                        }
                    }
                })
                .build();
        // Creating the helper does not open the file; that waits for the first db() call.
        helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    /** The store of the running application (a new application opens its own). */
    public static AppDatabase getInstance() {
        Context app = BaseApplication.getAppContext();
        // A changed application context replaces the instance, so an old helper is not returned.
        // The check repeats inside the lock so two threads cannot both build one.
        if (instance == null || instance.context != app) {
            synchronized (AppDatabase.class) {
                if (instance == null || instance.context != app) {
                    if (instance != null) {
                        // The old helper is closed before the replacement is stored.
                        instance.helper.close();
                    }
                    instance = new AppDatabase(app, NAME);
                }
            }
        }
        return instance;
    }

    public SupportSQLiteDatabase db() {
        // The first call opens the file and runs onCreate or onUpgrade on the calling thread, so
        // it may be slow.
        return helper.getWritableDatabase();
    }

    static void createTables(SupportSQLiteDatabase db) {
        // History and progress are keyed by book id, book type and play module type, which
        // defaults to 0. The shelf is keyed by user, book id and book type, so each user has a
        // separate shelf.
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_book_history` (`add_type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `pool_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `play_module_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`book_id`, `book_type`, `play_module_type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_book_progress` (`chapter_id` TEXT, `chapter_index` INTEGER NOT NULL, `chapter_title` TEXT, `page_index` INTEGER NOT NULL, `progress_rate` REAL NOT NULL, `tts_progress_rate` REAL NOT NULL, `video_position` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `cover_url` TEXT, `name` TEXT, `is_finish` INTEGER NOT NULL, `intro` TEXT NOT NULL, `book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `play_module_type` INTEGER NOT NULL DEFAULT 0, `book_status` TEXT, `genre` INTEGER NOT NULL, `serial_count` INTEGER NOT NULL, `last_play_live_audio_id` TEXT, `tag_stat_data` TEXT, PRIMARY KEY(`book_id`, `book_type`, `play_module_type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `t_bookshelf` (`user_id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `add_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `source_type` INTEGER NOT NULL DEFAULT 0, `pool_id` INTEGER NOT NULL DEFAULT 0, `book_name` TEXT, `cover_url` TEXT, `book_status` TEXT, PRIMARY KEY(`user_id`, `book_id`, `book_type`))");
    }
}
