/*
 * Keeps the application it was built with in a final field, so the runnable can be handed to
 * another thread and still reach it when it runs.
 */
package core.app.novel.monitor.applog;

import android.app.Application;

/** The analytics work posted after the init thread starts, in every process; the tree shows none of it, so it holds only the application. */
public final class AppLogPostTask implements Runnable {
    private final Application application;

    public AppLogPostTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
    }
}
