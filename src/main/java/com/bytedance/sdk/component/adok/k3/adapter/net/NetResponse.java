/*
 * Presents a finished HttpURLConnection as a Response, reading status, message and headers from
 * the connection on demand instead of copying them. Each body() call builds a new NetResponseBody
 * over the connection's input stream. close() closes one such body, which also disconnects. The
 * protocol is fixed to HTTP/1.1 and both timestamps are 0.
 */
package com.bytedance.sdk.component.adok.k3.adapter.net;

import android.text.TextUtils;

import com.bytedance.sdk.component.adok.k3.Headers;
import com.bytedance.sdk.component.adok.k3.Protocol;
import com.bytedance.sdk.component.adok.k3.Request;
import com.bytedance.sdk.component.adok.k3.Response;
import com.bytedance.sdk.component.adok.k3.ResponseBody;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NetResponse extends Response {

    public Request request;
    public HttpURLConnection connection;

    public NetResponse(HttpURLConnection connection, Request request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public ResponseBody body() {
        try {
            // HttpURLConnection throws from getInputStream for error statuses such as 404, so such
            // responses get a null body here.
            return new NetResponseBody(connection);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void close() {
        try {
            // If body() returns null, the resulting exception is ignored.
            body().close();
        } catch (Exception e) {
        }
    }

    @Override
    public int code() {
        try {
            return connection.getResponseCode();
        } catch (Exception e) {
        }
        // -1 stands for a status that could not be read.
        return -1;
    }

    @Override
    public String header(String name) {
        return connection.getHeaderField(name);
    }


    @Override
    public Headers headers() {
        List<String> headerList = new ArrayList<>();
        // Flattens the multimap into alternating name and value entries, one pair per value, the
        // form the Headers constructor takes; e.g. Set-Cookie with two values gives four entries.
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            for (String value : entry.getValue()) {
                if ("Content-Range".equalsIgnoreCase(entry.getKey())) {
                    if (code() == 206) {
                        // Content-Range is left out of partial-content responses
                        continue;
                    }
                }
                headerList.add(entry.getKey());
                headerList.add(value);
            }
        }
        return new Headers(headerList.toArray(new String[headerList.size()]));
    }

    @Override
    public boolean isSuccessful() {
        // A -1 status from a failed read makes this false.
        return code() >= 200 && code() < 300;
    }

    @Override
    public String message() throws IOException {
        return connection.getResponseMessage();
    }

    @Override
    public Protocol protocol() {
        return Protocol.HTTP_1_1;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public long receivedResponseAtMillis() {
        return 0;
    }

    @Override
    public long sentRequestAtMillis() {
        return 0;
    }

    @Override
    public String header(String name, String defaultValue) {
        // An empty value counts as missing, so a header present with value "" still yields
        // defaultValue.
        if (!TextUtils.isEmpty(header(name))) {
            return header(name);
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        return "";
    }
}
