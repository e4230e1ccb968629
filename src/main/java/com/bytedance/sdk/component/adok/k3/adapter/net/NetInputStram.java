/*
 * Passes each InputStream operation to the connection's stream, and on close also disconnects the
 * connection. close clears both references, so afterwards every method takes its fallback: reads
 * give -1, available and skip give 0, markSupported gives false, and mark and reset do nothing. A
 * second close therefore does nothing.
 */
package com.bytedance.sdk.component.adok.k3.adapter.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Wraps a connection stream so that closing it also disconnects the connection. After close,
 * reads return -1.
 */
public class NetInputStram extends InputStream {

    public InputStream mInputStream;
    public HttpURLConnection mConnection;

    public NetInputStram(InputStream inputStream, HttpURLConnection connection) {
        mInputStream = inputStream;
        this.mConnection = connection;
    }
    @Override
    public int available() throws IOException {
        // After close this reports 0 instead of throwing.
        if (mInputStream != null) {
            return mInputStream.available();
        }
        return 0;
    }

    @Override
    public void close() throws IOException {
        // The stream is closed before the connection is dropped.
        if (mInputStream != null) {
            mInputStream.close();
            mInputStream = null;
        }
        if (mConnection != null) {
            mConnection.disconnect();
            mConnection = null;
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        if (mInputStream != null) {
            mInputStream.mark(readlimit);
        }
    }

    @Override
    public boolean markSupported() {
        if (mInputStream != null) {
            return mInputStream.markSupported();
        }
        return false;
    }

    /**
     * Returns -1 once closed, so a loop that waits for -1 ends.
     */
    @Override
    public int read() throws IOException {
        if (mInputStream != null) {
            return mInputStream.read();
        }
        return -1;
    }

    @Override
    public void reset() throws IOException {
        if (mInputStream != null) {
            mInputStream.reset();
        }
    }

    @Override
    public long skip(long n) throws IOException {
        if (mInputStream != null) {
            // After close no bytes are skipped and 0 is returned.
            return mInputStream.skip(n);
        }
        return 0;
    }

    /**
     * Returns -1 after close, so a loop that waits for -1 ends.
     */
    @Override
    public int read(byte[] b) throws IOException {
        if (mInputStream != null) {
            return mInputStream.read(b);
        }
        return -1;
    }

    /**
     * After close this also returns -1, the same end-of-stream signal as the other reads.
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (mInputStream != null) {
            return mInputStream.read(b, off, len);
        }
        return -1;
    }
}
