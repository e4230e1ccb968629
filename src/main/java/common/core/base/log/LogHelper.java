/*
 * A logger bound to one tag that drops messages below its level.
 */
package common.core.base.log;

import android.util.Log;

/** A tag's log at a least level (android.util.Log's levels). */
public final class LogHelper {
    private final String tag;
    private final int level;

    public LogHelper(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public void i(String message) {
        // Log.INFO is 4, so with level Log.WARN (5) or higher nothing prints, while VERBOSE, DEBUG
        // or INFO let the message through.
        if (level <= Log.INFO) {
            Log.i(tag, message);
        }
    }
}
