/*
 * An RxJava success consumer bound to one RequestTask; it finishes the task with the value and no
 * error.
 */
package app.core.base.task.concurrent;

import io.reactivex.functions.Consumer;

/** Gives a task its result. */
public final class TaskSuccessHandler<T> implements Consumer<T> {
    private final RequestTask<T> task;

    public TaskSuccessHandler(RequestTask<T> task) {
        this.task = task;
    }

    @Override
    public void accept(T value) {
        task.finish(value, null);
    }
}
