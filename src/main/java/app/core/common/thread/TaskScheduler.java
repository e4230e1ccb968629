/*
 * Gives one app-wide scheduler, created lazily through the holder class the first time it is
 * accessed.
 */
package app.core.common.thread;

import android.os.Handler;
import android.os.Looper;

/** The app's task queues; dispatcher runs its tasks on the main thread, after the current one. */
public final class TaskScheduler {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    public final Handler dispatcher = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static final class Holder {
        public static final TaskScheduler INSTANCE = new TaskScheduler();

        private Holder() {
        }
    }
}
