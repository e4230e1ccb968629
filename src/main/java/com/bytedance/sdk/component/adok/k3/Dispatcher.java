/*
 * Abstract view of running and queued calls. The base getMaxRequests returns 64 whatever
 * setMaxRequests received, and getThreadPool returns null unless overridden.
 */
package com.bytedance.sdk.component.adok.k3;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 请求执行规划器
 */
public abstract class Dispatcher {

    public abstract List<Call> runningCalls();

    public abstract List<Call> queuedCalls();

    public abstract void setMaxRequests(int maxRequests);

    public int getMaxRequests() {
        return 64;
    }

    public ExecutorService getThreadPool() {
        return null;
    }

}
