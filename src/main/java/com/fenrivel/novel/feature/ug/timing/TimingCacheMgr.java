package com.fenrivel.novel.feature.ug.timing;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import daystamp.DayStamp;

/** Today's reading time, kept in "reading_timing" and started again each day. */
public final class TimingCacheMgr {
    private static final String DAY = "day";
    private static final String MILLIS = "today_millis";

    private TimingCacheMgr() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("reading_timing", Context.MODE_PRIVATE);
    }

    /** Today's reading time: in milliseconds, or else in whole seconds. */
    public static synchronized long getTodayReadingTime(boolean millis) {
        SharedPreferences prefs = prefs();
        long today = prefs.getLong(DAY, -1) == DayStamp.currentDay() ? prefs.getLong(MILLIS, 0) : 0;
        return millis ? today : today / 1000;
    }

    /** Adds read time to today's. */
    public static synchronized void addReadingTime(long deltaMillis) {
        long today = getTodayReadingTime(true) + Math.max(0, deltaMillis);
        prefs().edit().putLong(DAY, DayStamp.currentDay()).putLong(MILLIS, today).apply();
    }
}
