// Stand-in for the maker's analytics SDK (not served): no analytics server registers this device,
// so it has no server device id; init keeps the setup and sends nothing.
package com.ss.android.common.applog;

import android.content.Context;

public final class TeaAgent {
    private static final String serverDeviceId = "";
    static volatile TeaConfig config;

    private TeaAgent() {
    }

    public static String getServerDeviceId() {
        return serverDeviceId;
    }

    public static void init(TeaConfig value) {
        config = value;
    }

    /** Forgets the device and install ids (there are none here). */
    public static void clearDidAndIid(Context context, String reason) {
    }
}
