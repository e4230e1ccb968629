/*
 * Stores one DailyEnterRecord, a timestamp and a count, in a private SharedPreferences file.
 * getDailyEnterRecord sets up the prefs on demand. saveDailyEnterRecord needs an earlier
 * ensureInit or getDailyEnterRecord call; without one, the save does not happen. isToday compares
 * by calendar date in the device's time zone.
 */
package app.core.business.ad.banner;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/** Keeps the bookshelf's daily enter count across starts. */
public final class BookShelfBannerCache {
    private static final String PREFS = "book_shelf_banner_cache";
    private static final String KEY_TIMESTAMP = "daily_enter_timestamp";
    private static final String KEY_COUNT = "daily_enter_count";
    /**
     * volatile, so prefs set on one thread is seen by others.
     */
    private static volatile SharedPreferences prefs;

    private BookShelfBannerCache() {
    }

    public static void ensureInit(Context context) {
        if (prefs == null) {
            // Uses the application context, so the static field never holds an activity.
            prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }

    /** The stored record, or null when the bookshelf was never entered. */
    public static DailyEnterRecord getDailyEnterRecord(Context context) {
        ensureInit(context);
        // The timestamp key marks a saved record. Without it, the result is null rather than a
        // zero record.
        if (!prefs.contains(KEY_TIMESTAMP)) {
            return null;
        }
        return new DailyEnterRecord(prefs.getLong(KEY_TIMESTAMP, 0L), prefs.getInt(KEY_COUNT, 0));
    }

    public static void saveDailyEnterRecord(DailyEnterRecord record) {
        // A save made before any init is skipped without error.
        if (prefs != null) {
            prefs.edit().putLong(KEY_TIMESTAMP, record.getTimestamp()).putInt(KEY_COUNT, record.getCount()).apply();
        }
    }

    /** Whether the time falls on today's date (in the device's time zone). */
    public static boolean isToday(long timestamp) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        // Year and day of year are both compared, so day 5 of one year and day 5 of the next are
        // different days.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
