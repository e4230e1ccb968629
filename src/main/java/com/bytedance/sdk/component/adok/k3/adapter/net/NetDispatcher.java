/*
 * Holds what every NetCall of one client shares: the queued and running call lists, the request
 * limit and the thread pool that enqueue submits to. The lists are copy-on-write, so calls on
 * different threads can add and remove without locking. NetCall.execute compares the limit with
 * the combined size of both lists.
 */
package com.bytedance.sdk.component.adok.k3.adapter.net;

import com.bytedance.sdk.component.adok.k3.Call;
import com.bytedance.sdk.component.adok.k3.Dispatcher;
import com.ss.android.ugc.bytex.pthread.base.proxy.PThreadPoolExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetDispatcher extends Dispatcher {

    private List<Call> queuedCall = new CopyOnWriteArrayList<>();
    private List<Call> runningCall = new CopyOnWriteArrayList<>();
    /**
     * Limit on queued plus running calls; 64 until setMaxRequests changes it.
     */
    private AtomicInteger atomicInteger = new AtomicInteger(64);
    private ExecutorService executorService;

    public NetDispatcher() {
        if (executorService == null) {
            // Core size 0, no upper bound and a SynchronousQueue: each task goes straight to an
            // idle thread or a new one, and idle threads end after 20 seconds.
            executorService = new PThreadPoolExecutor(0, Integer.MAX_VALUE,
                    20L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "systemHttp Dispatcher");
                    // Non-daemon threads at priority 10, the highest Java thread priority.
                    thread.setDaemon(false);
                    thread.setPriority(10);
                    return thread;
                }
            });
        }
    }

    @Override
    public int getMaxRequests() {
        return atomicInteger.get();
    }

    @Override
    public ExecutorService getThreadPool() {
        return executorService;
    }

    @Override
    public List<Call> queuedCalls() {
        return queuedCall;
    }


    @Override
    public List<Call> runningCalls() {
        return runningCall;
    }

    @Override
    public void setMaxRequests(int maxRequests) {
        atomicInteger.set(maxRequests);
    }
}
