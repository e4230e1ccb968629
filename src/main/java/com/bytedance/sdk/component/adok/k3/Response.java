/*
 * Abstract HTTP response exposing its request, status code, protocol, headers, send and receive
 * times in milliseconds, and a body. It is Closeable, and header lookup has a variant that takes a
 * default value.
 */
package com.bytedance.sdk.component.adok.k3;

import java.io.Closeable;
import java.io.IOException;

public abstract class Response implements Closeable {

    public abstract Request request();

    public abstract String message() throws IOException;

    public abstract Protocol protocol();

    public abstract int code();

    public abstract Headers headers();

    public abstract String header(String name);

    public abstract String header(String name, String defaultValue);

    public abstract long receivedResponseAtMillis();

    public abstract long sentRequestAtMillis();

    public abstract ResponseBody body();

    public abstract String toString();

    public abstract boolean isSuccessful();

    public abstract void close();
}
