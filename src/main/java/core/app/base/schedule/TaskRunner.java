/*
 * Wraps a single-thread scheduled executor, so tasks run one at a time on one named thread.
 */
package core.app.base.schedule;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs the app's background work on its own thread, at once or after a delay in milliseconds. */
public final class TaskRunner {
    private final ScheduledExecutorService service;

    TaskRunner(String name) {
        service = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, name);
            // The thread is a daemon, so it never keeps the process from exiting.
            thread.setDaemon(true);
            return thread;
        });
    }

    public void execute(Runnable task) {
        service.execute(task);
    }

    public void schedule(Runnable task, long delayMillis) {
        // A delay of zero or less runs the task as soon as the thread is free.
        service.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
