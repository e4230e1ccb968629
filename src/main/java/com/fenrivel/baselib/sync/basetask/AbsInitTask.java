/*
 * By default a task runs off the main thread and is not required; overriding runInMainThread also
 * flips isAsync, unless isAsync is overridden as well.
 */
package com.fenrivel.baselib.sync.basetask;

import android.app.Application;

/**
 * A launch task. Its body is written under one of several names (execute, init, run,
 * doInitialize); the launcher calls {@link #execute}, and each name hands on to the next, so the
 * one a task overrides is the one that runs.
 */
public abstract class AbsInitTask {

    /** True when the task must run on the main thread. */
    public boolean runInMainThread() {
        return false;
    }

    /** True when the task may run off the main thread. */
    public Boolean isAsync() {
        return !runInMainThread();
    }

    /** A required task's failure is not swallowed by the launcher. */
    public boolean isRequired() {
        return false;
    }

    public void execute(Application application) {
        init(application);
    }

    public void init(Application application) {
        run(application);
    }

    public void run(Application application) {
        doInitialize(application);
    }

    /**
     * The last link does nothing, so a task that overrides none of the names runs as a no-op.
     */
    public void doInitialize(Application application) {
    }
}
