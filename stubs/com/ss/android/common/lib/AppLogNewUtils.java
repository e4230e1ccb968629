package com.ss.android.common.lib;

import org.json.JSONObject;

/**
 * Stand-in for the analytics SDK's event entry (an outside service that is not rebuilt): the
 * app's events are handed here and go nowhere.
 */
public final class AppLogNewUtils {
    private AppLogNewUtils() {
    }

    public static void onEventV3(String event, JSONObject params) {
    }
}
