/*
 * Thin front over TimingCacheMgr for today's reading time, with a mask form for callers that pass
 * defaults.
 */
package app.novel.main.feature.ug.time;

import com.fenrivel.novel.feature.ug.timing.TimingCacheMgr;

/** Today's reading time, as the reward tasks count it. */
public final class ReadTimeHelper {
    private ReadTimeHelper() {
    }

    /** Today's reading time: in milliseconds, or else in whole seconds. */
    public static long getReadTime(boolean millis) {
        return TimingCacheMgr.getTodayReadingTime(millis);
    }

    /** The form with defaults: bit 1 of defaultMask means milliseconds. */
    public static long getReadTime(boolean millis, int defaultMask) {
        // The mask bit forces milliseconds: mask 1 with false still returns milliseconds, and mask
        // 0 keeps the argument.
        return getReadTime((defaultMask & 1) != 0 || millis);
    }
}
