/*
 * builder starts a line, and appendAndLog adds the last piece to that same builder and writes the
 * whole line at debug level.
 */
package mediation.common.text.log;

import android.util.Log;

/** Builds an adapter's log line piece by piece and writes it. */
public final class LogStrings {
    private LogStrings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** Appends the last piece and writes the line under the tag. */
    public static void appendAndLog(StringBuilder builder, Object last, String tag) {
        // The builder is changed in place, so reusing it logs the earlier pieces again: "a" then
        // "1" logs "a1", and adding "2" afterwards logs "a12".
        builder.append(last);
        Log.d(tag, builder.toString());
    }
}
