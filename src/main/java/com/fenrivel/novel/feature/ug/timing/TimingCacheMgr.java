/*
 * Static access to one DayTotal under "reading_timing": callers add elapsed milliseconds and read
 * today's total in milliseconds or whole seconds.
 */
package com.fenrivel.novel.feature.ug.timing;

import daystamp.DayTotal;

/** Today's reading time, kept in "reading_timing" and started again each day. */
public final class TimingCacheMgr {
    private static final DayTotal READING = new DayTotal("reading_timing");

    private TimingCacheMgr() {
    }

    /** Today's reading time: in milliseconds, or else in whole seconds. */
    public static long getTodayReadingTime(boolean millis) {
        return READING.get(millis);
    }

    /** Adds read time to today's. */
    public static void addReadingTime(long deltaMillis) {
        READING.add(deltaMillis);
    }
}
