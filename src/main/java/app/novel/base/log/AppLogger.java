/*
 * Writes each message at info level to the Android log under the given tag.
 */
package app.novel.base.log;

import android.util.Log;

/** The mall tabs' log. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
