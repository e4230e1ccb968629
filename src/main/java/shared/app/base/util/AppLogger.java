package shared.app.base.util;

import android.util.Log;

/** The app's log, by tag. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
