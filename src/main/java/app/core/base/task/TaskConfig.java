/*
 * An immutable flag holder; TaskScheduler's shared config sets onMainThread to true.
 */
package app.core.base.task;

/** How the task scheduler runs its tasks: in order, on the main thread. */
public final class TaskConfig {
    public final boolean onMainThread;

    public TaskConfig(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }
}
