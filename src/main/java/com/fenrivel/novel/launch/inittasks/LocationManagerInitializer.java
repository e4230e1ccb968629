/*
 * An init task that runs on the main thread: it calls RegionStore.get() and then raises a volatile
 * flag.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import shared.core.base.region.RegionStore;

/** Loads the stored region at launch; the tasks that read it wait for initialized. */
public final class LocationManagerInitializer extends AbsInitTask {
    /**
     * Volatile, so a read from another thread sees true once run has set it.
     */
    public static volatile boolean initialized;

    @Override
    public boolean runInMainThread() {
        return true;
    }

    @Override
    public void run(Application application) {
        RegionStore.get();
        // This is set only after get() returns, so true means the store call finished; if get()
        // throws, the flag stays false.
        initialized = true;
    }
}
