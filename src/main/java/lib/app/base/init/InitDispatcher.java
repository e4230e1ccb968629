/*
 * Runs one launch step at once on the calling thread, passing it the application.
 */
package lib.app.base.init;

import android.app.Application;

/** Hands the application to a launch step. */
public final class InitDispatcher {
    private InitDispatcher() {
    }

    public static void dispatch(Application application, Initializer initializer) {
        initializer.initialize(application);
    }
}
