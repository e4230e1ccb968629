/*
 * getContext returns BaseApplication.getAppContext() on every call, with no caching or null check
 * of its own.
 */
package mediation.ad.adapter.context;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The application context for the ad adapters. */
public final class AdapterContext {
    private AdapterContext() {
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }
}
