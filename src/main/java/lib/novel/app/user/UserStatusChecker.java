/*
 * check throttles profile reloads by the elapsed-real-time clock, which keeps counting during
 * sleep, and runs the reload on an io thread, ignoring both the result and any error.
 */
package lib.novel.app.user;

import android.os.SystemClock;

import com.fenrivel.novel.account.AccountManager;

import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the signed-in user's profile fresh while reward pages are shown: reloads it when a page
 * shows, at most once a minute, and only for a signed-in user.
 */
public final class UserStatusChecker {
    private static final long MIN_INTERVAL_MS = 60_000L;
    /**
     * Starting at minus the interval lets the very first check pass even soon after boot: at 5,000
     * ms, 5,000 minus -60,000 is 65,000, above the interval.
     */
    private static long lastCheck = -MIN_INTERVAL_MS;

    private UserStatusChecker() {
    }

    public static synchronized void check() {
        long now = SystemClock.elapsedRealtime();
        if (!AccountManager.account().isLoggedIn() || now - lastCheck < MIN_INTERVAL_MS) {
            return;
        }
        // lastCheck moves only when a reload starts, so skipped calls do not push the window back.
        lastCheck = now;
        AccountManager.account().getUserObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(profile -> {
                }, error -> {
                });
    }
}
