/*
 * Runs one request over HttpURLConnection, either on the calling thread through execute or on the
 * dispatcher's pool through enqueue. NetClient.newCall puts the call in the dispatcher's queued
 * list. execute moves it to the running list and returns null when queued plus running calls
 * exceed the limit or when the call was cancelled. Otherwise it passes the request through the
 * client's interceptors, with doCall as the last link. doCall sets headers, method, timeouts and
 * body, waits for the status, wraps the connection in a NetResponse and removes the call from the
 * running list in its finally block.
 */
package com.bytedance.sdk.component.adok.k3.adapter.net;

import android.text.TextUtils;

import com.bytedance.sdk.component.adok.k3.Call;
import com.bytedance.sdk.component.adok.k3.Callback;
import com.bytedance.sdk.component.adok.k3.Dispatcher;
import com.bytedance.sdk.component.adok.k3.Interceptor;
import com.bytedance.sdk.component.adok.k3.Request;
import com.bytedance.sdk.component.adok.k3.Response;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetCall implements Call {
    public Request request;
    public Dispatcher dispatcher;

    /**
     * Per call, so cancel() stops only this NetCall.
     */
    private AtomicBoolean cancel = new AtomicBoolean(false);

    public NetCall(Request request, Dispatcher dispatcher) {
        this.request = request;
        this.dispatcher = dispatcher;
    }

    @Override
    public void cancel() {
        cancel.set(true);
    }

    public Response doCall(Request request) throws IOException {

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url().url().toString()).openConnection();
            if (request.headers() != null && request.headers().size() > 0) {
                // Each value of a multi-valued header is added on its own, so repeated headers are
                // sent as separate lines rather than joined.
                for (Map.Entry<String, List<String>> entry : request.headers().entrySet()) {
                    for (String str : entry.getValue()) {
                        connection.addRequestProperty(entry.getKey(), str);
                    }
                }
            }
            // With no body the method is GET whatever request.method() says; with a body the
            // request's own method is used.
            if (request.body() == null) {
                connection.setRequestMethod("GET");
            } else {
                // A Content-Type header already on the request wins; the body's type is added only
                // when there is none and the type string is non-empty.
                if (!hasContentType() && request.body().contentType != null) {
                    if (!TextUtils.isEmpty(request.body().contentType.type())) {
                        connection.addRequestProperty("Content-Type", request.body().contentType.type());
                    }
                }


                connection.setRequestMethod(request.method());
            }
            if (request.okHttpClient != null) {
                if (request.okHttpClient.connectUnit != null) {
                    // Timeouts are converted to milliseconds by their unit and cast to int; e.g.
                    // 10 with TimeUnit.SECONDS gives 10000.
                    connection.setConnectTimeout((int) request.okHttpClient.connectUnit.toMillis(request.okHttpClient.connectTimeout));
                }

                if (request.okHttpClient.connectUnit != null) {
                    connection.setReadTimeout((int) request.okHttpClient.readUnit.toMillis(request.okHttpClient.readTimeout));
                }
            }
            // POST, PUT and PATCH write the body, after the timeouts are set.
            if (request.body() != null && ("POST".equalsIgnoreCase(request.method())
                    || "PUT".equalsIgnoreCase(request.method()) || "PATCH".equalsIgnoreCase(request.method()))) {
                OutputStream outputStream = connection.getOutputStream();
                // The content string is encoded with getBytes(), which uses the platform's default
                // charset.
                outputStream.write(request.body().content.getBytes());
                outputStream.flush();
                outputStream.close();
            }
            connection.connect();
            // getResponseCode blocks until the status line arrives, so the full exchange has
            // happened before the cancel check below.
            connection.getResponseCode();
            // A cancel that lands during the exchange throws away the result: the connection is
            // dropped and null is returned, which enqueue reports through onFailure.
            if (cancel.get()) {
                connection.disconnect();
                return null;
            }
            return new NetResponse(connection, request);
        } catch (Exception e) {
            throw new IOException();
        } finally {
            // Runs on success, cancel and failure alike, so after doCall the call is no longer in
            // the running list.
            dispatcher.runningCalls().remove(this);
        }
    }

    private boolean hasContentType() {
        if(request.headers() == null) {
            return false;
        }
        return request.headers().containsKey("Content-Type");
    }

    @Override
    public void enqueue(final Callback responseCallback) {
        // execute runs on a pool thread. A null result, from the limit, a cancel or a swallowed
        // error, becomes onFailure with a "response is null" IOException.
        dispatcher.getThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = execute();
                    if (response == null) {
                        responseCallback.onFailure(NetCall.this, new IOException("response is null"));
                    } else {
                        responseCallback.onResponse(NetCall.this, response);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    responseCallback.onFailure(NetCall.this, e);
                }
            }
        });
    }

    @Override
    public Response execute() throws IOException {
        // The call moves from queued to running before counting, so it counts itself once. For
        // example, with the default limit of 64, 10 queued plus 55 running (this call included)
        // makes 65 > 64, so the call is refused and is not put back in the queue.
        dispatcher.queuedCalls().remove(this);
        dispatcher.runningCalls().add(this);
        int queueSize = dispatcher.queuedCalls().size();
        int runningCallsSize = dispatcher.runningCalls().size();
        if ((queueSize + runningCallsSize) > dispatcher.getMaxRequests()) {
            dispatcher.runningCalls().remove(this);
            return null;
        }
        if (cancel.get()) {
            dispatcher.runningCalls().remove(this);
            return null;
        }
        try {
            if (request.okHttpClient != null && request.okHttpClient.interceptors != null && request.okHttpClient.interceptors.size() > 0) {
                // doCall is appended to a copy of the client's interceptors, so the client's own
                // list stays unchanged and every chain ends in the network call.
                List<Interceptor> list = new ArrayList<>(request.okHttpClient.interceptors);
                list.add(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return doCall(chain.request());
                    }
                });
                // The first interceptor is called directly with a chain at index 0, and each
                // proceed moves on to the next one.
                return list.get(0).intercept(new NetChain(list, request));
            } else {
                return doCall(request);
            }
        } catch (Throwable throwable) {
            // Every error, including the IOException from doCall, ends as a null return instead of
            // being thrown.
            return null;
        }
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Call clone() {
        // The copy shares the request and dispatcher but starts uncancelled and is not added to
        // the queued list.
        return new NetCall(request, dispatcher);
    }
}
