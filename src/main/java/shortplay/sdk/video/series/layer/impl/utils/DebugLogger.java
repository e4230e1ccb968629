/*
 * Writes log lines under one tag and drops any below the level set at construction; println only
 * forwards to log.
 */
package shortplay.sdk.video.series.layer.impl.utils;

import android.util.Log;

/** A log of one tag that writes the messages at or above its level. */
public class DebugLogger {
    private final String tag;
    private final int minLevel;

    public DebugLogger(String tag, int minLevel) {
        this.tag = tag;
        this.minLevel = minLevel;
    }

    /** level is android.util.Log's priority (3 debug, 4 info, 6 error). */
    public void log(int level, String message) {
        // With minLevel 4, level 3 is dropped and levels 4 and 6 are written.
        if (level >= minLevel) {
            Log.println(level, tag, message);
        }
    }

    public void println(int level, String message) {
        log(level, message);
    }
}
