// Stand-in for the maker's analytics SDK (AppLog, not served): no analytics server registers this
// device, so it has no header and no device id; it sends nothing.
package com.ss.android.common.applog;

import org.json.JSONObject;

public final class AppLog {
    private static ILogger logger;

    private AppLog() {
    }

    /** Where the SDK writes its own log. */
    public interface ILogger {
    }

    public static void setLogger(ILogger value) {
        logger = value;
    }

    /** A copy of the header sent with each log; null before the device is registered. */
    public static JSONObject getHeaderCopy() {
        return null;
    }

    public static String getServerDeviceId() {
        return TeaAgent.getServerDeviceId();
    }
}
