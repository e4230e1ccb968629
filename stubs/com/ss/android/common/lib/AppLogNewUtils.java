package com.ss.android.common.lib;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK's event entry (an outside service that is not rebuilt). Events
 * go nowhere; the last one is kept so a caller can see what was sent.
 */
public final class AppLogNewUtils {
    public static volatile String lastEvent;
    public static volatile JSONObject lastParams;

    private AppLogNewUtils() {
    }

    public static void onEventV3(String event, JSONObject params) {
        lastEvent = event;
        lastParams = params;
    }
}
