/*
 * Abstract request description. Concrete instances come from Builder.build as an anonymous
 * subclass that reads the builder's fields live. The Builder records URL, method, body, tag, cache
 * control and a map from each header name to a list of values; post and get set the method and
 * body together. newBuilder copies a request's fields back into a Builder, and setOkHttpClient
 * attaches the client that will run it.
 */
package com.bytedance.sdk.component.adok.k3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络请求体封装
 */
public abstract class Request {

    public OkHttpClient okHttpClient;

    public abstract Object tag();

    public abstract HttpUrl url();

    public abstract String toString();

    public abstract String method();

    public abstract Map<String, List<String>> headers();

    public abstract String header(String key);

    public abstract CacheControl cacheControl();


    /**
     * The base returns null. Requests made by Builder.build return the builder's body, which get()
     * sets to null.
     */
    public RequestBody body() {
        return null;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }


    public static class Builder {

        public HttpUrl url;

        public String method;

        public Map<String, List<String>> headers;

        public Object tag;

        public RequestBody body;
        public CacheControl cacheControl;

        /**
         * 构造
         */
        public Builder() {
            super();
            // Starts with an empty map so addHeader can look names up without a null check; the
            // copy constructor instead reuses the source request's map.
            headers = new HashMap<String, List<String>>();
        }

        public Builder tag(Object object) {
            tag = object;
            return this;
        }

        /**
         * 链接
         *
         * @param urls String
         */
        public Builder url(String urls) {
            // Parses the string with HttpUrl.parse and stores whatever that returns.
            return url(HttpUrl.parse(urls));
        }

        public Builder url(HttpUrl incomingUrl) {
            this.url = incomingUrl;
            return this;
        }

        private Builder method(String m, RequestBody body) {
            this.method = m;
            this.body = body;
            return this;
        }

        public Builder post(RequestBody body) {
            return method("POST", body);
        }

        public Builder get() {
            return method("GET", null);
        }

        /**
         * Appends rather than replaces: calling header("A", "1") and then header("A", "2") leaves
         * A mapped to [1, 2].
         */
        public Builder header(String name, String value) {
            return addHeader(name, value);
        }

        /**
         * 追加header,当header存在时，指向原有的列表插入对应的对象
         *
         * @param name  String
         * @param value String
         */
        public Builder addHeader(String name, String value) {
            if (!this.headers.containsKey(name)) {
                this.headers.put(name, new ArrayList());
            }
            List<String> headerValue = this.headers.get(name);
            headerValue.add(value);

            return this;
        }

        public Builder(Request request) {
            this.url = request.url();
            this.method = request.method();
            // For requests made by build(), this is the same map object, so headers added through
            // this builder also show up in the source request's headers().
            this.headers = request.headers();
            this.tag = request.tag();
            this.body = request.body();
            this.cacheControl = request.cacheControl();
        }

        public Builder cacheControl(CacheControl cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        public Request build() {
            // Each getter reads Builder.this on every call, so changing the builder after build()
            // changes what this request reports.
            return new Request() {

                @Override
                public String header(String key) {
                    // Returns an empty string for every key; the actual values are reachable only
                    // through headers().
                    return "";
                }

                @Override
                public String method() {
                    return Builder.this.method;
                }

                @Override
                public RequestBody body() {
                    return Builder.this.body;
                }

                @Override
                public Map headers() {
                    return Builder.this.headers;
                }

                @Override
                public Object tag() {
                    return Builder.this.tag;
                }

                @Override
                public CacheControl cacheControl() {
                    return Builder.this.cacheControl;
                }

                @Override
                public HttpUrl url() {
                    return Builder.this.url;
                }

                @Override
                public String toString() {
                    return "";
                }
            };
        }
    }

    /**
     * Kept in a public field for whatever runs the request to read.
     */
    public void setOkHttpClient(OkHttpClient client) {
        this.okHttpClient = client;
    }

}
