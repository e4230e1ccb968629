// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static volatile boolean initialized;

    private ATSDK() {
    }

    public static String getSDKVersionName() {
        return "6.4.08";
    }

    /**
     * Does nothing in this stub, whereas TopOn turns its network debug logging on or off.
     */
    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void setGDPRUploadDataLevel(Context context, int level) {
    }

    public static void init(Context context, String appId, String appKey) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("TopOn needs a context and an app id");
        }
        initialized = true;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
