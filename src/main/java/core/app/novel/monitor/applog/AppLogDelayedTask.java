/*
 * Runnable that keeps the Application passed to it, for work that is scheduled to run later.
 */
package core.app.novel.monitor.applog;

import android.app.Application;

/** The analytics work put off until 10 s after AppLog's setup; the tree shows none of it, so it holds only the application. */
public final class AppLogDelayedTask implements Runnable {
    private final Application application;

    public AppLogDelayedTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
    }
}
