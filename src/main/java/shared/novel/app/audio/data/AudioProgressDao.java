/*
 * A singleton over one private preferences file. Each chapter's progress is a float stored under
 * the key bookId#itemId and written with apply, so the write happens in the background while reads
 * see the new value at once.
 */
package shared.novel.app.audio.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** How far each chapter of a book has been listened to (0 to 1), kept in the "audio_progress" preferences. */
public final class AudioProgressDao {
    private static final AudioProgressDao INSTANCE = new AudioProgressDao();

    private AudioProgressDao() {
    }

    public static AudioProgressDao getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences preferences() {
        return BaseApplication.getAppContext().getSharedPreferences("audio_progress", Context.MODE_PRIVATE);
    }

    public void saveProgress(String bookId, String itemId, float progress) {
        // For example, book 12, chapter 7 is stored under 12#7. There is no null check here, so a
        // null id is written as the text null.
        preferences().edit().putFloat(bookId + "#" + itemId, progress).apply();
    }

    /** 0 for a chapter not listened to, or when the book or chapter is not known. */
    public float getProgress(String bookId, String itemId) {
        if (bookId == null || itemId == null) {
            return 0f;
        }
        return preferences().getFloat(bookId + "#" + itemId, 0f);
    }
}
