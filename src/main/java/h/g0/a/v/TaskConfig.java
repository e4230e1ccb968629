/*
 * An immutable holder: onMainThread is set once in the constructor.
 */
package h.g0.a.v;

/** How the default task scheduler runs its tasks. */
public final class TaskConfig {
    public final boolean onMainThread;

    public TaskConfig(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }
}
