/*
 * Room migration from schema version 34 to 35 that adds a play_module_type column to
 * t_book_history and t_book_progress and widens each table's primary key to include it. SQLite
 * cannot change a primary key in place, so each table is rebuilt in four steps: create a temp
 * table with the new schema, copy the rows in, drop the old table, then rename the temp table.
 * Both tables follow the same sequence, one after the other.
 */
package com.fenrivel.novel.db.migration

import commonutil.DbLogger
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration34To35 : Migration(34, 35) {

    override fun migrate(database: SupportSQLiteDatabase) {
        DbLogger.log("database migrate：34-35")
        // Every copied row gets play_module_type 0, so old keys that were unique on (book_id,
        // book_type) stay unique under the three-column key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `t_book_history_temp` (`add_type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `pool_id` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `play_module_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`book_id`, `book_type`, `play_module_type`))")
        database.execSQL("INSERT INTO `t_book_history_temp` (`add_type`, `create_time`, `update_time`, `pool_id`, `book_id`, `book_type`, `play_module_type`) " +
                "SELECT `add_type`, `create_time`, `update_time`, `pool_id`, `book_id`, `book_type`, 0 FROM `t_book_history`")
        // The drop has to come before the rename, because the rename target name must be free.
        database.execSQL("DROP TABLE `t_book_history`")
        database.execSQL("ALTER TABLE `t_book_history_temp` RENAME TO `t_book_history`")

        database.execSQL("CREATE TABLE IF NOT EXISTS `t_book_progress_temp` (`chapter_id` TEXT, `chapter_index` INTEGER NOT NULL, `chapter_title` TEXT, `page_index` INTEGER NOT NULL, `progress_rate` REAL NOT NULL, `tts_progress_rate` REAL NOT NULL, `video_position` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `cover_url` TEXT, `name` TEXT, `is_finish` INTEGER NOT NULL, `intro` TEXT NOT NULL, `book_id` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `play_module_type` INTEGER NOT NULL DEFAULT 0, `book_status` TEXT, `genre` INTEGER NOT NULL, `serial_count` INTEGER NOT NULL, `last_play_live_audio_id` TEXT, `tag_stat_data` TEXT, PRIMARY KEY(`book_id`, `book_type`, `play_module_type`))")
        // The column list must line up one for one with the SELECT list, where the literal 0 fills
        // play_module_type; if any listed column is missing from the old table, the statement
        // fails.
        database.execSQL("INSERT INTO `t_book_progress_temp` (`chapter_id`, `chapter_index`, `chapter_title`, `page_index`, `progress_rate`, `tts_progress_rate`, `video_position`, `sync`, `update_time`, `cover_url`, `name`, `is_finish`, `intro`, `book_id`, `book_type`, `play_module_type`, `book_status`, `genre`, `serial_count`, `last_play_live_audio_id`, `tag_stat_data`) " +
                "SELECT `chapter_id`, `chapter_index`, `chapter_title`, `page_index`, `progress_rate`, `tts_progress_rate`, `video_position`, `sync`, `update_time`, `cover_url`, `name`, `is_finish`, `intro`, `book_id`, `book_type`, 0, `book_status`, `genre`, `serial_count`, `last_play_live_audio_id`, `tag_stat_data` " +
                "FROM `t_book_progress`")
        database.execSQL("DROP TABLE `t_book_progress`")
        database.execSQL("ALTER TABLE `t_book_progress_temp` RENAME TO `t_book_progress`")
    }
}
