/*
 * Walks a list of interceptors for one call, keeping the current position and the latest request
 * as state shared by every link.
 */
package com.bytedance.sdk.component.adok.k3.adapter.net;

import com.bytedance.sdk.component.adok.k3.Interceptor;
import com.bytedance.sdk.component.adok.k3.Request;
import com.bytedance.sdk.component.adok.k3.Response;

import java.io.IOException;
import java.util.List;

public class NetChain implements Interceptor.Chain {
    public List<Interceptor> list;
    /**
     * Index of the interceptor now running. The caller runs index 0 itself, and proceed
     * pre-increments, so the first proceed runs index 1.
     */
    public int i = 0;

    public Request request;

    public NetChain(List<Interceptor> list, Request request) {
        this.list = list;
        this.request = request;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        // The request passed on replaces the stored one, so later links and request() see any
        // rewrite.
        this.request = request;
        return list.get(++i).intercept(this);
    }

    @Override
    public Request request() {
        return request;
    }
}
