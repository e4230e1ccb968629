// Stand-in for the Pangle mediation SDK's adapter API (an ad service, not rebuilt): the base
// types that a network adapter implements and the callbacks it answers through.
package com.bytedance.sdk.openadsdk.mediation.adapter.util;

import android.util.Log;

public final class PAGMLog {
    private PAGMLog() {
    }

    public static void e(String tag, Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
        }
        Log.e(tag, builder.toString());
    }
}
