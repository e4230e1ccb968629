/*
 * Updates the stored reading streak on the first tick of each day that actually adds read time. It
 * keeps nothing in memory.
 */
package timinglistener;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import daystamp.DayStamp;

/** Keeps how many days in a row the user has read ("read_streak": the last day read, the days). */
public final class ReadStreakListener implements TimingListener {
    @Override
    public void onReadTime(String bookId, long deltaMillis, long todaySeconds) {
        if (deltaMillis <= 0) {
            return;
        }
        SharedPreferences prefs = BaseApplication.getAppContext().getSharedPreferences("read_streak", Context.MODE_PRIVATE);
        long today = DayStamp.currentDay();
        // Long.MIN_VALUE stands for no day stored, so the first streak starts at 1.
        long last = prefs.getLong("last_day", Long.MIN_VALUE);
        if (last == today) {
            return;
        }
        // A last read yesterday adds one: a last day of 100 seen on day 101 turns 4 days into 5.
        // Any older day starts the streak again at 1.
        int days = last == today - 1 ? prefs.getInt("days", 0) + 1 : 1;
        prefs.edit().putLong("last_day", today).putInt("days", days).apply();
    }

    @Override
    public void release() {
    }
}
