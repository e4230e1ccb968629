package shared.core.base.log;

import android.util.Log;

/** The app's log, by tag. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
