/*
 * Named background thread that runs the initializer's crash setup and then its monitor setup, in
 * that order.
 */
package core.app.novel.monitor.applog;

import android.app.Application;
import android.util.Log;

import com.fenrivel.novel.launch.inittasks.AppLogAndSlardarInitializer;

/**
 * Sets up crash reporting with the crash guard, then the performance monitor, off the launch path.
 * The monitor refuses to start without a device id (none before the analytics server registers the
 * device); that is logged, the guard stays set up.
 */
public final class AppLogInitThread extends Thread {
    private final AppLogAndSlardarInitializer initializer;
    private final Application application;

    public AppLogInitThread(AppLogAndSlardarInitializer initializer, Application application) {
        // The name makes this thread easy to pick out in thread dumps and traces.
        super("applog-init");
        this.initializer = initializer;
        this.application = application;
    }

    @Override
    public void run() {
        // Crash setup runs first and outside the try, so a failure there ends the thread before
        // the monitor starts.
        AppLogAndSlardarInitializer.initCrashAndEngine(initializer, application);
        try {
            AppLogAndSlardarInitializer.initMonitor(initializer, application);
        } catch (IllegalArgumentException e) {
            Log.w("AppLog", "monitor not started: " + e.getMessage());
        }
    }
}
