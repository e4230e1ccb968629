// Stand-in for the GAB ad SDK's internals (the maker's ad service, not rebuilt): its start-up
// state, whether this is the SDK's cold start, and the handler its delayed reports go through.
package com.bytedance.sdk.gabadn.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitHelper {
    /** True until the app first goes to the background. */
    public static final AtomicBoolean isColdStartSdk = new AtomicBoolean(true);

    private static volatile Handler handler;

    private InitHelper() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (InitHelper.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
