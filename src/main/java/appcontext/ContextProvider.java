/*
 * Gives the application context from the base application class, so callers need no Context of
 * their own.
 */
package appcontext;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The application context for the ad adapters. */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context appContext() {
        return BaseApplication.getAppContext();
    }
}
