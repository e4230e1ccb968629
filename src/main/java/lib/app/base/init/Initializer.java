/*
 * One launch step that gets the application.
 */
package lib.app.base.init;

import android.app.Application;

/** A launch step that {@link InitDispatcher} hands the application to. */
public interface Initializer {
    void initialize(Application application);
}
