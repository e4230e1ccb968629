/*
 * One startup step, called with the Application object.
 */
package shared.core.base.startup;

import android.app.Application;

/** A launch step that is given the application once, at start. */
public interface Initializer {
    void init(Application application);
}
