/*
 * Describes a request handle that runs either blocking through execute or asynchronously through
 * enqueue with a Callback, and can be cancelled or cloned.
 */
package com.bytedance.sdk.component.adok.k3;

import java.io.IOException;

/**
 * 请求执行类
 */
public interface Call extends Cloneable {

    /**
     * 对于请求实体的操作
     */
    Request request();

    /**
     * 直接同步请求，会阻塞线程，请在非主线程执行
     */
    Response execute() throws IOException;

    /**
     * 直接异步请求
     */
    void enqueue(Callback callback);

    /**
     * 中断请求
     */
    void cancel();

    Call clone();
}
