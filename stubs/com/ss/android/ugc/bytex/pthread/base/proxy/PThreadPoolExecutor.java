// Stand-in for the build-time thread pool proxy (a bytecode tool's runtime class, not rebuilt):
// a plain ThreadPoolExecutor that the ad SDK's HTTP dispatcher creates.
package com.ss.android.ugc.bytex.pthread.base.proxy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A thread pool the tool can watch; here it only runs the tasks. */
public class PThreadPoolExecutor extends ThreadPoolExecutor {
    public PThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                               BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }
}
