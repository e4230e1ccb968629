// Stand-in for the performance monitor SDK (APM, not served): the main-thread handler that holds the
// monitor's tasks queued before start and runs them once it started.
package core.platform.apm.worker;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApmHandler extends Handler {
    public volatile boolean started;
    public final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    public final List<Runnable> pendingDelayedTasks = new CopyOnWriteArrayList<>();
    public final Runnable taskRunnable = () -> runAll(pendingTasks);
    public final Runnable delayedRunnable = () -> runAll(pendingDelayedTasks);

    private ApmHandler() {
        super(Looper.getMainLooper());
    }

    private static void runAll(List<Runnable> tasks) {
        for (Runnable task : tasks) {
            tasks.remove(task);
            task.run();
        }
    }

    public static final class Holder {
        public static final ApmHandler INSTANCE = new ApmHandler();

        private Holder() {
        }
    }
}
