/*
 * Fans the platform's activity lifecycle callbacks out to any number of listeners through one
 * shared Callbacks object. Each platform callback loops over the list and calls the matching
 * listener method, dropping the Bundle. Listeners are called in the order they registered. The
 * list is copy-on-write, so a listener may register others while an event is being delivered.
 */
package shared.core.base.lifecycle.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the app's activity life (callbacks), told by the application, which registers
 * them at start (BaseApplication).
 */
public final class ActivityLifecycleRegistry {
    /**
     * One shared instance. Each time it is registered with the application, every event is
     * delivered again.
     */
    public static final Callbacks callbacks = new Callbacks();

    private ActivityLifecycleRegistry() {
    }

    /** Hands each activity event of the application to the registered listeners. */
    public static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Iteration runs over a snapshot, so a listener added during a loop causes no error and is
         * first called on the next event.
         */
        private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

        public void register(ActivityLifecycleListener listener) {
            // Duplicates are not filtered, so a listener added twice is called twice for each
            // event.
            listeners.add(listener);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityCreated(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The platform's onActivityResumed maps to the listener's onActivityResume.
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (ActivityLifecycleListener listener : listeners) {
                listener.onActivityDestroyed(activity);
            }
        }
    }
}
