// Stand-in for the Pangle mediation SDK's adapter API (an ad service, not rebuilt): the base
// types that a network adapter implements and the callbacks it answers through.
package com.bytedance.sdk.openadsdk.mediation.adapter.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PAGMUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "pagm-adapter");
        thread.setDaemon(true);
        return thread;
    });

    private PAGMUtils() {
    }

    /** The one thread on which adapters start their loads. */
    public static ExecutorService getThreadExecutor() {
        return EXECUTOR;
    }
}
