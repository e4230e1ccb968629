/*
 * Runs a subclass's runTask and logs, under the task's name, any RuntimeException it throws.
 */
package app.core.base.task.model;

import android.util.Log;

/** A task with a name for the log; a failure of the task is logged, not thrown. */
public abstract class NamedTask<T> implements Runnable {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    public abstract void runTask();

    /**
     * Final, so subclasses cannot bypass the catch; an Error is not caught and still propagates.
     */
    @Override
    public final void run() {
        try {
            runTask();
        } catch (RuntimeException e) {
            Log.e("NamedTask", "task " + name + " failed", e);
        }
    }
}
