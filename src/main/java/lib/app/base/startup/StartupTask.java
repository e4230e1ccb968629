/*
 * A launch task that runs with the application. It is enabled unless a subclass overrides
 * isEnabled.
 */
package lib.app.base.startup;

import android.app.Application;

/** A launch task that runs only while enabled. */
public abstract class StartupTask {
    public abstract void run(Application application);

    public boolean isEnabled() {
        return true;
    }
}
