package app.core.base.util;

import android.util.Log;

/** The app's log, by tag. */
public final class AppLogger {
    /** The tag of messages logged without their own. */
    public static final String TAG = "AppLogger";

    private AppLogger() {
    }

    /** Logs a message; with arguments the message is a format string. */
    public static void log(String tag, String message, Object... args) {
        Log.i(tag, args == null || args.length == 0 ? message : String.format(message, args));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
