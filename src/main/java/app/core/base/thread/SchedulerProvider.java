/*
 * Gives view models RxJava's shared computation scheduler, a thread pool sized to the CPU count,
 * for background work.
 */
package app.core.base.thread;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The view model's schedulers. */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler background() {
        return Schedulers.computation();
    }
}
