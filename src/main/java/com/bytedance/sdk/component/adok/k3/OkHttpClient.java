/*
 * Abstract HTTP client configuration: three timeouts, each with its own unit, and an interceptor
 * list. Concrete clients come from NetClientAdapter.build, which receives the Builder. The Builder
 * defaults each timeout to 10000 milliseconds, and each setter replaces a value and its unit
 * together. newBuilder copies a client's timeouts back into a Builder so they can be changed.
 * Subclasses supply newCall to wrap a Request and dispatcher to expose scheduling.
 */
package com.bytedance.sdk.component.adok.k3;

import com.bytedance.sdk.component.adok.k3.adapter.NetClientAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 请求客户端
 */
public abstract class OkHttpClient implements Cloneable {


    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;

    public TimeUnit connectUnit;
    public TimeUnit readUnit;
    public TimeUnit writeUnit;

    public List<Interceptor> interceptors;

    public OkHttpClient(Builder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        // Takes the builder's list by reference, so interceptors added to that builder later also
        // reach this client.
        interceptors = builder.interceptors;
        connectUnit = builder.connectUnit;
        readUnit = builder.readUnit;
        writeUnit = builder.writeUnit;
    }


    /**
     * 执行call请求，并返回call执行者
     */
    public abstract Call newCall(Request request);

    /**
     * 获取Dispatcher实例
     */
    public abstract Dispatcher dispatcher();

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();

        public long connectTimeout;
        public long readTimeout;
        public long writeTimeout;

        public TimeUnit connectUnit;
        public TimeUnit readUnit;
        public TimeUnit writeUnit;


        /**
         * 构造
         */
        public Builder() {
            super();
            connectTimeout = 10000L;
            connectUnit = TimeUnit.MILLISECONDS;
            readTimeout = 10000L;
            readUnit = TimeUnit.MILLISECONDS;
            writeTimeout = 10000L;
            writeUnit = TimeUnit.MILLISECONDS;
        }

        /**
         * 构造，参数未使用
         */
        public Builder(String s) {
            super();
            connectTimeout = 10000L;
            connectUnit = TimeUnit.MILLISECONDS;
            readTimeout = 10000L;
            readUnit = TimeUnit.MILLISECONDS;
            writeTimeout = 10000L;
            writeUnit = TimeUnit.MILLISECONDS;
        }

        /**
         * Copies only the timeouts and their units; the client's interceptors are not carried
         * over, so this builder starts with an empty interceptor list.
         */
        public Builder(OkHttpClient client) {
            this.connectTimeout = client.connectTimeout;
            this.connectUnit = client.connectUnit;
            this.readTimeout = client.readTimeout;
            this.readUnit = client.readUnit;
            this.writeTimeout = client.writeTimeout;
            this.writeUnit = client.writeUnit;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Value and unit are stored as a pair; for example, connectTimeout(5, SECONDS) replaces
         * both the 10000 and the MILLISECONDS default.
         */
        public Builder connectTimeout(long timeout, TimeUnit unit) {
            this.connectTimeout = timeout;
            this.connectUnit = unit;
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            this.readTimeout = timeout;
            this.readUnit = unit;
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            this.writeTimeout = timeout;
            this.writeUnit = unit;
            return this;
        }


        /**
         * The concrete client type is decided by NetClientAdapter, not by this builder.
         */
        public OkHttpClient build() {
            return NetClientAdapter.build(this);
        }
    }
}
