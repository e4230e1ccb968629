/*
 * Always returns RxAndroid's main-thread scheduler, so work observed on it runs on the main
 * looper.
 */
package app.novel.base.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The main-thread scheduler of the thread optimisation. */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
