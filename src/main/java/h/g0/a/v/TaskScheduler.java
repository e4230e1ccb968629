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

    public void post(String name, Runnable task) {
        handler.post(task);
    }
}
