/*
 * One request in a doubly linked chain. TaskSuccessHandler or TaskErrorHandler calls finish with
 * the outcome, and deliver then hands it to the handlers. In ordered mode a finished task waits
 * until the task before it has been delivered; delivering it then releases any finished tasks that
 * follow.
 */
package app.core.base.task.concurrent;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/** One request of a concurrent request, linked to the tasks before and after it. */
public final class RequestTask<T> {
    public final Single<T> source;
    public final int index;
    public final ConcurrentRequest.SuccessHandler<T> successHandler;
    public final ConcurrentRequest.ErrorHandler errorHandler;
    public RequestTask<T> previous;
    public RequestTask<T> next;
    public Scheduler subscribeScheduler;
    public Scheduler observeScheduler;
    public ConcurrentRequest.LegalChecker legalCheck;
    public boolean ordered;
    public Disposable disposable;

    /**
     * finished is set when the outcome arrives and delivered once a handler has been called; the
     * loop's guard ensures each task is delivered at most once.
     */
    boolean finished;
    boolean delivered;
    T result;
    Throwable error;

    public RequestTask(Single<T> source, int index, ConcurrentRequest.SuccessHandler<T> successHandler, ConcurrentRequest.ErrorHandler errorHandler) {
        this.source = source;
        this.index = index;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    void finish(T result, Throwable error) {
        // The outcome is stored before finished is set, so deliver reads a complete result.
        this.result = result;
        this.error = error;
        this.finished = true;
        deliver();
    }

    /**
     * Hands on this task's outcome once it may go: at once when unordered, otherwise after the task
     * before it; then lets the next task go if it is waiting.
     */
    private void deliver() {
        RequestTask<T> task = this;
        // Example with ordered tasks 1, 2, 3: if 3 and then 2 finish first, nothing is handed on.
        // When 1 finishes, the loop delivers 1, then 2, then 3. The head task, having no previous,
        // may always go.
        while (task != null && task.finished && !task.delivered && (!task.ordered || task.previous == null || task.previous.delivered)) {
            task.delivered = true;
            // Success needs no error plus a passing legalCheck, or no check at all; a rejected
            // result goes to onError as an IllegalStateException.
            if (task.error == null && (task.legalCheck == null || task.legalCheck.isLegal(task.result))) {
                task.successHandler.onSuccess(task.index, task.result);
            } else {
                task.errorHandler.onError(task.index, task.error != null ? task.error : new IllegalStateException("illegal result"));
            }
            // Unordered tasks hand on only themselves.
            task = task.ordered ? task.next : null;
        }
    }
}
