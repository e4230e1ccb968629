/*
 * Ad request helpers: a random id for each request, and the active connection reduced to one of
 * three words.
 */
package com.bytedance.sdk.gabadn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/** Request helpers of the GAB SDK. */
public final class ToolUtils {
    private ToolUtils() {
    }

    /** A new id for one ad request. */
    public static String getRequestId() {
        // Random UUID, so each call gives a new id.
        return UUID.randomUUID().toString();
    }

    /** The device's connection as ad requests name it: "wifi", "mobile" or "none". */
    public static String getNetworkInfoForDevice(Context context) {
        // A null context, a missing service, no active network or one not connected all give
        // "none".
        if (context == null) {
            return "none";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, Ethernet for example, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
