/*
 * Static access to the application context from the base application class, for code that holds no
 * Context.
 */
package base.sdk.common.env;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The application context for the ad adapters. */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }
}
