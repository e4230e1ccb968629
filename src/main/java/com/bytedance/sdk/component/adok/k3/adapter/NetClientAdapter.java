/*
 * Turns an OkHttpClient builder into a NetClient, the client that runs requests over
 * HttpURLConnection, through a static factory, and also offers a lazily created singleton that
 * holds no state.
 */
package com.bytedance.sdk.component.adok.k3.adapter;

import com.bytedance.sdk.component.adok.k3.OkHttpClient;
import com.bytedance.sdk.component.adok.k3.adapter.net.NetClient;

public class NetClientAdapter {
    private static volatile NetClientAdapter netClientAdapter;

    private NetClientAdapter() {
    }

    /**
     * Each call makes a new NetClient, and with it a new NetDispatcher and a new thread pool.
     */
    public static OkHttpClient build(OkHttpClient.Builder builder) {
        return new NetClient(builder);
    }

    public static NetClientAdapter getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating one. The volatile
        // field lets other threads see the finished object.
        if (netClientAdapter == null) {
            synchronized (NetClientAdapter.class) {
                if (netClientAdapter == null) {
                    netClientAdapter = new NetClientAdapter();
                }
            }
        }
        return netClientAdapter;
    }
}
