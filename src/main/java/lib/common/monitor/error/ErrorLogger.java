/*
 * Logs a caught exception at error level.
 */
package lib.common.monitor.error;

import android.util.Log;

/** Logs an exception the app caught and went on after. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Throwable throwable) {
        // A null message is logged as "null". The throwable itself must not be null.
        Log.e("ErrorLogger", String.valueOf(throwable.getMessage()), throwable);
    }
}
