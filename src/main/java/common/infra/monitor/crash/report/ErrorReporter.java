/*
 * Sends an error message that is not a crash to the app logger under one fixed tag.
 */
package common.infra.monitor.crash.report;

import lib.novel.base.util.AppLogger;

/** Records an error that is not a crash. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        AppLogger.e("ErrorReporter", message);
    }
}
