/*
 * An OkHttpClient whose calls run over HttpURLConnection; each client owns its own NetDispatcher.
 */
package com.bytedance.sdk.component.adok.k3.adapter.net;

import android.text.TextUtils;

import com.bytedance.sdk.component.adok.k3.Call;
import com.bytedance.sdk.component.adok.k3.Dispatcher;
import com.bytedance.sdk.component.adok.k3.OkHttpClient;
import com.bytedance.sdk.component.adok.k3.Request;

public class NetClient extends OkHttpClient {
    public NetDispatcher dispatcher = new NetDispatcher();

    public NetClient(Builder builder) {
        super(builder);
    }

    @Override
    public Dispatcher dispatcher() {
        return dispatcher;
    }

    @Override
    public Call newCall(Request request) {
        // The client is attached before the URL check, so even a refused request points at this
        // client; doCall later reads timeouts and interceptors from it.
        request.setOkHttpClient(this);
        if (request.url() == null || request.url().url() == null || TextUtils.isEmpty(request.url().url().toString())) {
            // A null or empty URL gives null instead of a call, so callers must check the result.
            return null;
        }
        NetCall netCall = new NetCall(request, dispatcher);
        // execute later moves the call from this list to the running list and counts both against
        // the limit.
        dispatcher.queuedCalls().add(netCall);
        return netCall;
    }
}
