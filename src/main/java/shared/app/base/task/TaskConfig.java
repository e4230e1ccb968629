/*
 * Holds a single fixed setting, which is always true.
 */
package shared.app.base.task;

/** How the scheduler runs its tasks: on the main thread, after the current one. */
public final class TaskConfig {
    public final boolean mainThread = true;
}
