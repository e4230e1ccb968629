/*
 * Gives static access to the RxJava schedulers the app uses; the private constructor keeps the
 * class from being instantiated.
 */
package lib.novel.base.thread;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The app's schedulers. */
public final class AppSchedulers {
    private AppSchedulers() {
    }

    /** The scheduler for background work that is not blocking io. */
    public static Scheduler getWorkScheduler() {
        return Schedulers.computation();
    }
}
