/*
 * Abstract response payload readable as a string, a byte array or an input stream, with a length
 * and close().
 */
package com.bytedance.sdk.component.adok.k3;

import java.io.Closeable;
import java.io.InputStream;

public abstract class ResponseBody implements Closeable {
    public abstract String string();

    public abstract long contentLength();

    public abstract InputStream byteStream();

    public abstract byte[] bytes();

    @Override
    public abstract void close();
}
