/*
 * Records when the app goes to the background and hands the time away to the listener when it
 * returns.
 */
package lib.novel.base.app.state;

import android.os.SystemClock;

/** Holds the one app-state listener of the mall page; a later one replaces it, null removes it. */
public final class AppStateObservers {
    public static final AppStateObservers INSTANCE = new AppStateObservers();

    private AppStateListener listener;
    private long backgroundTime;

    public synchronized void updateListener(AppStateListener listener) {
        this.listener = listener;
    }

    public void dispatchBackground() {
        AppStateListener current;
        synchronized (this) {
            current = listener;
            // The time is stored even with no listener set, so a listener added while away still
            // gets the right duration.
            backgroundTime = SystemClock.elapsedRealtime();
        }
        // The listener is called outside the lock, from a copy read under it, so a callback may
        // replace the listener without blocking.
        if (current != null) {
            current.onAppBackground();
        }
    }

    public void dispatchForeground() {
        AppStateListener current;
        long away;
        synchronized (this) {
            current = listener;
            // A backgroundTime of 0 means no background was seen, so that foreground reports 0;
            // background at 10,000 and foreground at 13,500 gives 3,500.
            away = backgroundTime == 0L ? 0L : SystemClock.elapsedRealtime() - backgroundTime;
        }
        if (current != null) {
            current.onAppForeground(away);
        }
    }
}
