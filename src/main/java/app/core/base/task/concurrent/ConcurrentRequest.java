/*
 * Holds a batch of requests started together: its RequestTask list, the schedulers, the ordered
 * flag, a legality check and the two result handlers. Each RequestTask hands on its own outcome.
 * This object only answers whether any task is still undelivered, and can cancel them all.
 */
package app.core.base.task.concurrent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;

/**
 * Several requests started together; with ordered on, their results are handed on in the order of
 * the tasks however they arrive.
 */
public final class ConcurrentRequest<T> {
    /** Gets a task's result; index counts the tasks from 1. */
    public interface SuccessHandler<T> {
        void onSuccess(int index, T value);
    }

    /** Gets a task's failure; index counts the tasks from 1. */
    public interface ErrorHandler {
        void onError(int index, Throwable error);
    }

    /** Whether a result may be handed on as a success. */
    public interface LegalChecker {
        boolean isLegal(Object value);
    }

    public final SuccessHandler<T> successHandler;
    public final ErrorHandler errorHandler;
    public final List<RequestTask<T>> tasks = new ArrayList<>();
    public Scheduler subscribeScheduler;
    public Scheduler observeScheduler;
    public boolean ordered;
    public LegalChecker legalCheck;
    private boolean cancelled;

    public ConcurrentRequest(SuccessHandler<T> successHandler, ErrorHandler errorHandler) {
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    /** Running until cancelled or until every task has been handed on. */
    public boolean isRunning() {
        // A cancelled request counts as not running even with tasks unfinished; an empty task list
        // is never running.
        if (cancelled) {
            return false;
        }
        for (RequestTask<T> task : tasks) {
            if (!task.delivered) {
                return true;
            }
        }
        return false;
    }

    public void cancel() {
        // Sets the flag first, then disposes each task's subscription so outcomes that have not
        // arrived are dropped; tasks whose disposable is still null are skipped.
        cancelled = true;
        for (RequestTask<T> task : tasks) {
            if (task.disposable != null) {
                task.disposable.dispose();
            }
        }
    }
}
