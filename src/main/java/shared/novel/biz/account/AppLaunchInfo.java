/*
 * Keeps one instance whose only call reads a seconds timestamp from private preferences, writing
 * it first if none is stored yet.
 */
package shared.novel.biz.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

/** When the app was first started on this device, kept from the first time it is asked. */
public final class AppLaunchInfo {
    private static final AppLaunchInfo INSTANCE = new AppLaunchInfo();

    private AppLaunchInfo() {
    }

    public static AppLaunchInfo getInstance() {
        return INSTANCE;
    }

    /** The first start, in seconds. */
    public synchronized long getActivationTime() {
        // The method is synchronized so that two threads asking at the same first moment cannot
        // each store a different time.
        SharedPreferences prefs = BaseApplication.getAppContext().getSharedPreferences("app_launch", Context.MODE_PRIVATE);
        long time = prefs.getLong("activation_time", 0);
        // A stored 0 counts as unset. apply updates the in-memory preferences at once, so the next
        // call reads this time even before the disk write finishes.
        if (time == 0) {
            time = System.currentTimeMillis() / 1000;
            prefs.edit().putLong("activation_time", time).apply();
        }
        return time;
    }
}
