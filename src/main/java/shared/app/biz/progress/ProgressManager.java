/*
 * Reads and writes reading progress rows in the local SQLite store. queryProgress loads the rows
 * for a set of ids, and saveProgress writes one row over any clashing one. fromReadHistory turns
 * read-history entries into progress objects and can save each one as it goes. Every method blocks
 * the calling thread.
 */
package shared.app.biz.progress;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenrivel.novel.db.AppDatabase;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ReadHistoryInfo;

import java.util.ArrayList;
import java.util.List;

import lib.novel.app.pages.common.model.BookType;
import shared.app.biz.book.key.BookKey;
import shared.app.biz.book.record.BookProgress;

/** Reading progress of books, kept in the local store's t_book_progress. */
public final class ProgressManager {
    public static final Companion COMPANION = new Companion();
    private static final ProgressManager INSTANCE = new ProgressManager();

    public static final class Companion {
        public ProgressManager getInstance() {
            return INSTANCE;
        }
    }

    /** The stored progress of these books, of any kind. */
    public List<BookProgress> queryProgress(List<String> bookIds) {
        List<BookProgress> result = new ArrayList<>();
        // Returns at once for no ids, since IN () with no placeholders is not valid SQL.
        if (bookIds.isEmpty()) {
            return result;
        }
        StringBuilder marks = new StringBuilder();
        // One placeholder per id, so three ids give ?,?,? and the ids are bound as arguments
        // rather than put into the text.
        for (int i = 0; i < bookIds.size(); i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        SupportSQLiteDatabase db = AppDatabase.getInstance().db();
        // There is no filter on book_type or play_module_type, so one id can yield several
        // progress objects.
        try (Cursor cursor = db.query("SELECT `book_id`, `book_type`, `chapter_id`, `chapter_index`, `chapter_title`, `page_index`, `progress_rate`, `update_time`, `cover_url`, `name`, `is_finish`, `intro`, `book_status`, `genre`, `serial_count` FROM `t_book_progress` WHERE `book_id` IN (" + marks + ")", bookIds.toArray())) {
            while (cursor.moveToNext()) {
                BookProgress progress = new BookProgress(cursor.getString(0), BookType.findByValue(cursor.getInt(1)));
                progress.chapterId = cursor.getString(2);
                progress.chapterIndex = cursor.getInt(3);
                progress.chapterTitle = cursor.getString(4);
                progress.pageIndex = cursor.getInt(5);
                progress.progressRate = cursor.getFloat(6);
                progress.updateTime = cursor.getLong(7);
                progress.coverUrl = cursor.getString(8);
                progress.name = cursor.getString(9);
                // is_finish is stored as an integer, and any nonzero value reads as true.
                progress.isFinish = cursor.getInt(10) != 0;
                progress.intro = cursor.getString(11);
                progress.setBookStatus(cursor.getString(12));
                progress.genre = cursor.getInt(13);
                progress.serialCount = cursor.getInt(14);
                result.add(progress);
            }
        }
        return result;
    }

    /** Writes a book's progress, replacing what was stored for it. */
    public void saveProgress(BookProgress progress) {
        // A row that clashes on a unique key is dropped and this one is inserted.
        // tts_progress_rate, video_position, sync and play_module_type are always written as 0, so
        // their earlier values are lost. A null intro is stored as an empty string.
        AppDatabase.getInstance().db().execSQL("INSERT OR REPLACE INTO `t_book_progress` (`chapter_id`, `chapter_index`, `chapter_title`, `page_index`, `progress_rate`, `tts_progress_rate`, `video_position`, `sync`, `update_time`, `cover_url`, `name`, `is_finish`, `intro`, `book_id`, `book_type`, `play_module_type`, `book_status`, `genre`, `serial_count`) VALUES (?, ?, ?, ?, ?, 0, 0, 0, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?, ?)",
                new Object[]{progress.chapterId, progress.chapterIndex, progress.chapterTitle, progress.pageIndex, progress.progressRate,
                        progress.updateTime, progress.coverUrl, progress.name, progress.isFinish ? 1 : 0, progress.intro != null ? progress.intro : "",
                        progress.bookId, progress.bookType.getValue(), progress.bookStatus, progress.genre, progress.serialCount});
    }

    /** The progress that read-history entries tell; stored too when save is set. */
    public List<BookProgress> fromReadHistory(List<? extends ReadHistoryInfo> history, boolean save) {
        List<BookProgress> result = new ArrayList<>();
        for (ReadHistoryInfo entry : history) {
            ApiBookInfo info = entry.bookInfo;
            // Entries with no book info or no id are skipped, so the result can be shorter than
            // the input.
            if (info == null || info.id == null) {
                continue;
            }
            // BookKey turns the info's type string into the book type.
            BookProgress progress = new BookProgress(info.id, new BookKey(info.id, info.type).getBookType());
            progress.chapterId = entry.itemId;
            progress.chapterIndex = entry.chapterIndex;
            progress.chapterTitle = entry.chapterTitle;
            progress.progressRate = entry.progressRate;
            // readTime becomes updateTime. pageIndex, intro, genre and serialCount are not set
            // here.
            progress.updateTime = entry.readTime;
            progress.coverUrl = info.thumbUrl;
            progress.name = info.name;
            progress.setBookStatus(info.bookStatus);
            // Each entry is saved as its own statement, so a failure part way leaves the earlier
            // ones stored.
            if (save) {
                saveProgress(progress);
            }
            result.add(progress);
        }
        return result;
    }
}
