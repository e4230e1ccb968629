/*
 * Forwards to Logger, passing the message as the argument of a fixed "%s" format rather than as
 * the format itself.
 */
package app.core.base.log;

import lib.novel.base.log.Logger;

/** The ad pages' debug log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void d(String tag, String message) {
        Logger.d(tag, "%s", message);
    }

    public static void i(String tag, String message) {
        Logger.i(tag, "%s", message);
    }
}
