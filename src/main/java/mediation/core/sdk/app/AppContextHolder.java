/*
 * Static access to BaseApplication.getAppContext(); each getContext call asks again and returns
 * the result unchanged.
 */
package mediation.core.sdk.app;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The application context for the ad adapters. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }
}
