/*
 * Logs the message at error level under the tag ErrorReporter; nothing else is sent anywhere.
 */
package lib.sdk.monitor.core.report;

import android.util.Log;

/** Records problems that are survived. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }
}
