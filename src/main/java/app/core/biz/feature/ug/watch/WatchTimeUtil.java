package app.core.biz.feature.ug.watch;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import daystamp.DayStamp;

/** Today's series watch time, kept in "series_watch_timing" and started again each day. */
public final class WatchTimeUtil {
    private static final String DAY = "day";
    private static final String MILLIS = "today_millis";

    private WatchTimeUtil() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("series_watch_timing", Context.MODE_PRIVATE);
    }

    /** Today's watch time: in milliseconds, or else in whole seconds. */
    public static synchronized long getWatchingTime(boolean millis) {
        SharedPreferences prefs = prefs();
        long today = prefs.getLong(DAY, -1) == DayStamp.currentDay() ? prefs.getLong(MILLIS, 0) : 0;
        return millis ? today : today / 1000;
    }

    /** The form with defaults: bit 1 of defaultMask means milliseconds. */
    public static long getWatchingTime(boolean millis, int defaultMask) {
        return getWatchingTime((defaultMask & 1) != 0 || millis);
    }

    /** Adds watch time to today's. */
    public static synchronized void addWatchingTime(long deltaMillis) {
        long today = getWatchingTime(true) + Math.max(0, deltaMillis);
        prefs().edit().putLong(DAY, DayStamp.currentDay()).putLong(MILLIS, today).apply();
    }
}
