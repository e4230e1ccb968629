/*
 * Returns the application context from the base application class; the private constructor keeps
 * the class from being instantiated.
 */
package base.ads.core.util;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The application context for the ad adapters. */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }
}
