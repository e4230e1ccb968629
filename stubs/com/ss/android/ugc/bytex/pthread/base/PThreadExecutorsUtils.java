// Stand-in for the thread-pool hook of the ByteX build plugin's runtime (com.ss.android.ugc.bytex),
// which can't be had: hands on to java.util.concurrent.Executors.
package com.ss.android.ugc.bytex.pthread.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class PThreadExecutorsUtils {
    private PThreadExecutorsUtils() {
    }

    public static ExecutorService newSingleThreadExecutor(ThreadFactory factory) {
        return Executors.newSingleThreadExecutor(factory);
    }
}
