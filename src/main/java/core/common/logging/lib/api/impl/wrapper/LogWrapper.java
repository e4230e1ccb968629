/*
 * Sends error messages to the app's Logger under the fixed tag "Reader".
 */
package core.common.logging.lib.api.impl.wrapper;

import lib.novel.base.log.Logger;

/** Logging of the reader's views. */
public final class LogWrapper {
    private LogWrapper() {
    }

    public static void error(String message) {
        Logger.error("Reader", message);
    }
}
