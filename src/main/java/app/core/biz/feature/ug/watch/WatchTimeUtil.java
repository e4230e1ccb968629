/*
 * Wraps one DayTotal under the key series_watch_timing for reading and adding to today's watch
 * time.
 */
package app.core.biz.feature.ug.watch;

import daystamp.DayTotal;

/** Today's series watch time, kept in "series_watch_timing" and started again each day. */
public final class WatchTimeUtil {
    private static final DayTotal WATCHING = new DayTotal("series_watch_timing");

    private WatchTimeUtil() {
    }

    /** Today's watch time: in milliseconds, or else in whole seconds. */
    public static long getWatchingTime(boolean millis) {
        return WATCHING.get(millis);
    }

    /** The form with defaults: bit 1 of defaultMask means milliseconds. */
    public static long getWatchingTime(boolean millis, int defaultMask) {
        // A set bit 1 forces milliseconds: millis false with mask 1 still reads milliseconds, and
        // mask 0 leaves millis as given.
        return getWatchingTime((defaultMask & 1) != 0 || millis);
    }

    /** Adds watch time to today's. */
    public static void addWatchingTime(long deltaMillis) {
        WATCHING.add(deltaMillis);
    }
}
