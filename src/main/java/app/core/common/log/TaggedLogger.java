/*
 * Filters and formats log lines before they reach the Android log under one fixed tag.
 */
package app.core.common.log;

import android.util.Log;

/** Writes to the log under one tag, from a lowest priority on; can name the writing thread. */
public final class TaggedLogger {
    private final String tag;
    private final int minPriority;
    private final boolean withThread;

    public TaggedLogger(String tag, int minPriority, boolean withThread) {
        this.tag = tag;
        this.minPriority = minPriority;
        this.withThread = withThread;
    }

    public void log(int priority, String format, Object... args) {
        // Priorities follow the ordering of android.util.Log, so a minimum of Log.INFO drops
        // VERBOSE and DEBUG lines.
        if (priority < minPriority) {
            return;
        }
        // With no args the format is used as it is, so a message holding a stray % is not parsed
        // as a format.
        String text = args.length == 0 ? format : String.format(format, args);
        if (withThread) {
            text = "[" + Thread.currentThread().getName() + "] " + text;
        }
        Log.println(priority, tag, text);
    }
}
