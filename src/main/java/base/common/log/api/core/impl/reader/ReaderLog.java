/*
 * Passes the format and its arguments to Logger.info under the fixed tag Reader.
 */
package base.common.log.api.core.impl.reader;

import lib.novel.base.log.Logger;

/** The reader's log. */
public final class ReaderLog {
    private ReaderLog() {
    }

    public static void log(String format, Object... args) {
        Logger.info("Reader", format, args);
    }
}
