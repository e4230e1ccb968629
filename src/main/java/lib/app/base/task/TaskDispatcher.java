/*
 * Posts view work to the main thread through one shared queue. The Holder class builds the
 * instance the first time it is read.
 */
package lib.app.base.task;

import android.os.Handler;
import android.os.Looper;

/** Runs the app's view work on the main thread, in the order it comes. */
public final class TaskDispatcher {
    public final Queue mainQueue = new Queue();

    public static final class Holder {
        public static final TaskDispatcher INSTANCE = new TaskDispatcher();
    }

    /** The main thread's queue. */
    public static final class Queue {
        /**
         * Bound to the main looper, so every task runs on the UI thread in the order it was
         * posted.
         */
        private final Handler main = new Handler(Looper.getMainLooper());

        public void enqueue(Runnable task) {
            main.post(task);
        }
    }
}
