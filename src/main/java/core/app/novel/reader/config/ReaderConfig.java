/*
 * Reads the reader's theme from a private preferences file through the application context, so a
 * caller needs no context of its own.
 */
package core.app.novel.reader.config;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The reader's theme as the comment pages follow it; 5 is the night theme. */
public final class ReaderConfig {
    private static final ReaderConfig INSTANCE = new ReaderConfig();

    private ReaderConfig() {
    }

    public static ReaderConfig getInstance() {
        return INSTANCE;
    }

    /** The theme the reader keeps in its "reader_config" preferences, 1 until one is chosen. */
    public int getTheme() {
        // Reads the preferences on every call, with no cache, so a newly saved theme is returned
        // at once.
        return BaseApplication.getAppContext().getSharedPreferences("reader_config", Context.MODE_PRIVATE)
                .getInt("reader_theme", 1);
    }
}
