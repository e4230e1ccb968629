/*
 * Thin static passthroughs to android.util.Log at info and error level; error without a tag logs
 * under "Logger".
 */
package lib.novel.base.util;

import android.util.Log;

/** The app log. */
public final class Logger {
    private Logger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String message) {
        Log.e("Logger", message);
    }
}
