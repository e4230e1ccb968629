/*
 * A simpler activity listener than the platform's callbacks: it takes no Bundle and has no
 * save-state event, and its resume method is named onActivityResume.
 */
package shared.core.base.lifecycle.callback;

import android.app.Activity;

/** Hears of the app's activities coming and going. */
public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
