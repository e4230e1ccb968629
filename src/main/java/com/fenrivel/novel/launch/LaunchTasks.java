/*
 * Drives app start-up from two fixed lists. run first calls every Initializer on the calling
 * thread in list order. It then walks the init tasks, running sync ones inline and queueing async
 * ones on one launch thread. List order is the dependency order, so moving an entry can run it
 * before something it needs, and init task failures are logged and skipped unless the task is
 * required.
 */
package com.fenrivel.novel.launch;

import android.app.Application;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import shared.core.base.startup.Initializer;

/**
 * Runs the launch tasks at application start, in order: the initializers on the main thread,
 * then each init task on the main thread or, when it may run async, on one launch thread in turn.
 */
public final class LaunchTasks {
    private static final String TAG = "LaunchTasks";

    /** One thread, so the async tasks keep their order. */
    public static final ExecutorService LAUNCH_THREAD = Executors.newSingleThreadExecutor(r -> new Thread(r, "launch"));

    private LaunchTasks() {
    }

    /**
     * A new list on each call; run depends on this order.
     */
    public static List<Initializer> initializers() {
        // Each lambda supplies the Initializer's single init(Application) method. The settings
        // step runs only when it reports itself enabled, ahead of steps that read settings, such
        // as the preload step.
        return Arrays.asList(
                // The image views (SimpleDraweeView) need the image pipeline set up before any page shows.
                application -> Fresco.initialize(application, ImagePipelineConfig.newBuilder(application)
                        .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build()),
                new DebugInitializer(),
                application -> { lib.app.base.startup.StartupTask settings = new com.fenrivel.novel.launch.sync.SettingsInitializer(); if (settings.isEnabled()) settings.run(application); },
                new com.fenrivel.novel.launch.business.AdsInitializer(),
                new com.fenrivel.novel.feature.coldboot.init.AppsFlyerInitializer(),
                new com.fenrivel.novel.feature.coldboot.init.GoogleInstallRefererInitializer(),
                new com.fenrivel.novel.feature.coldboot.init.UGInfoLoadInitializer(),
                new com.fenrivel.novel.feature.ug.view.WithdrawNotifyInitializer(),
                application -> new com.fenrivel.novel.launch.inittasks.HubAdSdkInitializer().run(),
                application -> new com.fenrivel.novel.launch.inittasks.PangleWebViewFileLockInitializer().run(),
                // Reads the preload mode from the settings; at once, so the mall's load starts before any page.
                application -> new com.fenrivel.novel.launch.inittasks.PreLoadInitializer().execute(application),
                application -> platform.novel.biz.payment.PaymentManager.instance.restore(),
                // The feature modules are set up before the business tasks of the launch point that may use them.
                new com.fenrivel.novel.launch.business.DynamicFeatureInitializer(),
                new com.fenrivel.novel.launch.business.BusinessTaskInitializer("application_create"));
    }

    /**
     * A new list on each call; each task's isAsync decides which thread it runs on.
     */
    public static List<AbsInitTask> initTasks() {
        // Crash guard and analytics first; the fake region waits for the region store to be loaded.
        return Arrays.asList(new com.fenrivel.novel.launch.inittasks.AppLogAndSlardarInitializer(),
                new com.fenrivel.novel.launch.inittasks.AndInflaterInitializer(),
                new com.fenrivel.novel.launch.inittasks.StartupUiDelayInitTask(),
                new com.fenrivel.novel.launch.inittasks.MeloloDayNightInitializer(),
                new com.fenrivel.novel.launch.inittasks.LocationManagerInitializer(),
                new com.fenrivel.novel.launch.inittasks.RegionFakeInitializer());
    }

    /**
     * Does not wait for the launch thread: it returns once the sync work is done, while queued
     * async tasks may still be running.
     */
    public static void run(Application application) {
        // Every initializer finishes before any init task starts.
        for (Initializer initializer : initializers()) {
            initializer.init(application);
        }
        for (AbsInitTask task : initTasks()) {
            // A null isAsync counts as sync.
            if (Boolean.TRUE.equals(task.isAsync())) {
                // Async tasks run in list order on the single launch thread, but a later sync task
                // can run on this thread before an earlier async one finishes.
                LAUNCH_THREAD.execute(() -> execute(task, application));
            } else {
                execute(task, application);
            }
        }
    }

    private static void execute(AbsInitTask task, Application application) {
        // Only RuntimeException is caught; other Throwables pass straight through.
        try {
            task.execute(application);
        } catch (RuntimeException e) {
            // A required task's failure is rethrown. On the calling thread it stops run, so later
            // tasks do not start; on the launch thread it goes to that thread's uncaught exception
            // handler.
            if (task.isRequired()) {
                throw e;
            }
            // An optional task's failure is logged with its class name, and launch goes on.
            Log.e(TAG, "launch task failed: " + task.getClass().getSimpleName(), e);
        }
    }
}
