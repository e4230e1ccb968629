/*
 * Forwards to android.util.Log with each tag prefixed, so tag Proxy logs as VideoComponent-Proxy
 * and all the component's lines share one prefix.
 */
package com.bykv.vk.openvk.component.video.api.utils;

import android.util.Log;

/** Log of the video component. */
public class VLogger {
    private static final String PREFIX = "VideoComponent-";

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(PREFIX + tag, msg, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(PREFIX + tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
