/*
 * The single scheduler lives in Holder and is made when that class is first used. Its handler is
 * bound to the main looper.
 */
package h.g0.a.v;

import android.os.Handler;
import android.os.Looper;

/** Runs named tasks on the main thread after the current work. */
public final class TaskScheduler {
    public static final TaskConfig CONFIG = new TaskConfig(true);

    public static final class Holder {
        public static final TaskScheduler INSTANCE = new TaskScheduler();

        private Holder() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs background work (off the main thread). */
    public final java.util.concurrent.Executor taskExecutor = command -> io.reactivex.schedulers.Schedulers.io().scheduleDirect(command);

    /**
     * The name is ignored; the task is queued to run after work already waiting on the main
     * thread's queue.
     */
    public void post(String name, Runnable task) {
        handler.post(task);
    }
}
