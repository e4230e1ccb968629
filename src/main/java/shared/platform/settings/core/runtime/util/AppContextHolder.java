/*
 * Returns the application context held by the app's base application class; get() does the same
 * lookup under a shorter name, and nothing is cached here.
 */
package shared.platform.settings.core.runtime.util;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The application context the settings framework works in: the application's. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    public static Context get() {
        return AppContextHolder.getContext();
    }
}
