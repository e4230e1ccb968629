/*
 * Keeps one daily millisecond total per preferences file. get returns the stored total only when
 * its stored day is today, and add reads that total, adds to it, and writes both the day and the
 * total back.
 */
package daystamp;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** A time total for today, kept in the named preferences file and started again each day. */
public final class DayTotal {
    private static final String DAY = "day";
    private static final String MILLIS = "today_millis";

    private final String fileName;

    public DayTotal(String fileName) {
        this.fileName = fileName;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** Today's total: in milliseconds, or else in whole seconds. */
    public synchronized long get(boolean millis) {
        SharedPreferences prefs = prefs();
        // A missing or older stored day gives 0, so the first add of a new day starts from its own
        // delta.
        long today = prefs.getLong(DAY, -1) == DayStamp.currentDay() ? prefs.getLong(MILLIS, 0) : 0;
        // Seconds are truncated: 2500 ms gives 2.
        return millis ? today : today / 1000;
    }

    /** Adds time to today's total. */
    public synchronized void add(long deltaMillis) {
        // Negative deltas count as 0, so the total never shrinks.
        long today = get(true) + Math.max(0, deltaMillis);
        prefs().edit().putLong(DAY, DayStamp.currentDay()).putLong(MILLIS, today).apply();
    }
}
