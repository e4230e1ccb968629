/*
 * An RxJava error consumer bound to one RequestTask; it finishes that task with a null result and
 * the throwable.
 */
package app.core.base.task.concurrent;

import io.reactivex.functions.Consumer;

/** Gives a task its failure. */
public final class TaskErrorHandler<T> implements Consumer<Throwable> {
    private final RequestTask<T> task;

    public TaskErrorHandler(RequestTask<T> task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable error) {
        task.finish(null, error);
    }
}
