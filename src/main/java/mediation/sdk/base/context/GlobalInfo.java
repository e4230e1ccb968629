/*
 * getContext forwards to BaseApplication.getAppContext() on each call and returns that context
 * unchanged.
 */
package mediation.sdk.base.context;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The application context for the ad adapters. */
public final class GlobalInfo {
    private GlobalInfo() {
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }
}
