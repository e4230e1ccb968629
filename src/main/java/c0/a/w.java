package c0.a;

import io.reactivex.Scheduler;

/** RxJava's Scheduler under its compiled name. */
public abstract class w extends Scheduler {
    /** The compiled name's handle on one of RxJava's own schedulers. */
    public static w of(final Scheduler scheduler) {
        return new w() {
            @Override
            public Worker createWorker() {
                return scheduler.createWorker();
            }
        };
    }
}
