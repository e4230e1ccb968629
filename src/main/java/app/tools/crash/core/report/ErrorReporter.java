/*
 * Only writes the error and its stack trace to the system log at error level.
 */
package app.tools.crash.core.report;

import android.util.Log;

/** Records errors that are caught and survived. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Log.e("ErrorReporter", "caught error", error);
    }
}
