/*
 * Writes both kinds of report to the Android log at error level under the tag "ErrorReporter";
 * this class sends them nowhere else.
 */
package lib.monitor.crash.sdk.report;

import android.util.Log;

/** Reports an exception the app caught and lived through. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportException(Throwable throwable) {
        // The stack trace is logged along with the fixed message.
        Log.e("ErrorReporter", "caught exception", throwable);
    }

    /** Reports a state that should not happen, by its description. */
    public static void reportMessage(String message) {
        Log.e("ErrorReporter", message);
    }
}
