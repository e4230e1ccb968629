/*
 * Writes each reported failure to the Android log as a warning tagged ErrorReporter, with the
 * scene and the throwable's stack trace.
 */
package app.core.novel.monitor.error;

import android.util.Log;

/** Records failed mall requests. */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public void report(Throwable error, String scene, boolean fatal) {
        Log.w("ErrorReporter", scene + " failed", error);
    }
}
