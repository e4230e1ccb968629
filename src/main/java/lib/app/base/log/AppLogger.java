package lib.app.base.log;

import android.util.Log;

/** The app's log. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
