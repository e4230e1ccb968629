/*
 * Counts started activities to tell when the app as a whole enters the foreground or the
 * background. The singleton registers itself with the Application on the first getInstance call.
 * onActivityStarted and onActivityStopped then move startedCount and notify every listener when
 * the count goes from 0 to 1 or from 1 to 0. Moving between two pages notifies no one, because the
 * new page starts before the old one stops, so the count goes 1, 2, 1.
 */
package platform.common.base.app;

import android.app.Activity;
import android.app.Application;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import platform.common.base.util.lifecycle.SimpleActivityLifecycleCallbacks;

/**
 * Tells listeners when the app comes to the foreground (its first page starts) and when it goes
 * to the background (its last started page stops).
 */
public final class AppLifecycleMonitor extends SimpleActivityLifecycleCallbacks {
    public interface Listener {
        void onEnterForeground();

        void onEnterBackground();
    }

    private static volatile AppLifecycleMonitor instance;

    /**
     * Copy-on-write, so a listener may add or remove listeners while it is being notified without
     * disturbing the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Only the two lifecycle callbacks touch this count, and Android delivers them on the main
     * thread.
     */
    private int startedCount;

    private AppLifecycleMonitor() {
    }

    /** The monitor as some callers reach it: holder.instance. */
    public static final Holder holder = new Holder();

    /**
     * Delegates to getInstance, so holder and the static method return the same monitor.
     */
    public static final class Holder {
        public AppLifecycleMonitor getInstance() {
            return AppLifecycleMonitor.getInstance();
        }
    }

    public static AppLifecycleMonitor getInstance() {
        if (instance == null) {
            synchronized (AppLifecycleMonitor.class) {
                if (instance == null) {
                    // The monitor is registered before it is published to instance, so no thread
                    // can get a monitor that is not yet receiving callbacks.
                    // BaseApplication.getAppContext() must be an Application, or the cast throws.
                    AppLifecycleMonitor monitor = new AppLifecycleMonitor();
                    ((Application) BaseApplication.getAppContext()).registerActivityLifecycleCallbacks(monitor);
                    instance = monitor;
                }
            }
        }
        return instance;
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (Listener listener : listeners) {
                listener.onEnterForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count > 0 guard covers pages started before the monitor existed. Their stops arrive
        // without a matching start, so the count stays at 0 instead of going negative and hiding
        // the next foreground event.
        if (startedCount > 0 && --startedCount == 0) {
            for (Listener listener : listeners) {
                listener.onEnterBackground();
            }
        }
    }
}
