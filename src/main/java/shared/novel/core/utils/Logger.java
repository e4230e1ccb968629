/*
 * Writes a message to the Android log at info or error level, formatting it only when arguments
 * are given.
 */
package shared.novel.core.utils;

import android.util.Log;

/** The app's log, written to the system log; messages take format arguments when given. */
public final class Logger {
    private Logger() {
    }

    private static String text(String format, Object[] args) {
        // With no arguments the format is logged as it is, so a stray % does no harm; ("%d books",
        // [3]) gives "3 books".
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void info(String tag, String format, Object[] args) {
        Log.i(tag, text(format, args));
    }

    public static void error(String tag, String format, Object[] args) {
        Log.e(tag, text(format, args));
    }
}
