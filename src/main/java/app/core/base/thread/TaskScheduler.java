/*
 * Offers an Executor that hands every task to one static main-thread Handler, with a single shared
 * instance reached through Holder.
 */
package app.core.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the app's view work on the main thread. */
public final class TaskScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs each task on the main thread, after the current one. */
    public final Executor executor = MAIN::post;

    public static final class Holder {
        /**
         * Built the first time Holder is touched, by class initialisation.
         */
        public static final TaskScheduler INSTANCE = new TaskScheduler();
    }
}
