/*
 * Each instance filters lines by its own least priority.
 */
package app.novel.base.utils;

import android.util.Log;

import java.util.Locale;

/** The log of one tag from a least level on (android.util.Log's levels; all by default). */
public final class LogHelper {
    private final String tag;
    private final int level;

    public LogHelper(String tag) {
        this(tag, Log.VERBOSE);
    }

    public LogHelper(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public void log(int priority, String message) {
        // Android priorities rise from VERBOSE 2 to ASSERT 7; with level INFO a DEBUG line (3) is
        // dropped and a WARN line (5) kept.
        if (priority >= level) {
            Log.println(priority, tag, message);
        }
    }

    public void log(int priority, String format, Object... args) {
        // Formats with Locale.US, so numbers read the same on every device; formatting happens
        // even when the level then drops the line.
        log(priority, args.length == 0 ? format : String.format(Locale.US, format, args));
    }

    public void info(String format, Object... args) {
        log(Log.INFO, format, args);
    }
}
