// Stand-in for the maker's analytics SDK (not served): no analytics server registers this device,
// so it has no server device id.
package com.ss.android.common.applog;

public final class TeaAgent {
    private static final String serverDeviceId = "";

    private TeaAgent() {
    }

    public static String getServerDeviceId() {
        return serverDeviceId;
    }
}
