// Stand-in for the maker's common utility SDK (com.ss.android.common.util, not served): takes the
// hook the SDKs' API calls go through.
package com.ss.android.common.util;

public final class NetworkUtils {
    private static ApiProcessHook apiProcessHook;

    private NetworkUtils() {
    }

    /** Adds the app's parameters to an SDK's API call. */
    public interface ApiProcessHook {
    }

    public static void setApiProcessHook(ApiProcessHook hook) {
        apiProcessHook = hook;
    }
}
