/*
 * Reads one HttpURLConnection response body through a NetInputStram, so closing the stream also
 * disconnects. bytes() and string() drain the same stream, so only the first of them sees the
 * content. string() closes afterwards, while bytes() leaves closing to the caller. Read errors
 * give an empty result instead of an exception.
 */
package com.bytedance.sdk.component.adok.k3.adapter.net;

import com.bytedance.sdk.component.adok.k3.ResponseBody;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class NetResponseBody extends ResponseBody {

    public InputStream inputStream;
    public HttpURLConnection connection;

    public NetResponseBody(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        // For statuses HttpURLConnection treats as errors, getInputStream throws here, so the
        // constructor fails.
        this.inputStream = new NetInputStram(connection.getInputStream(), connection);
    }

    @Override
    public InputStream byteStream() {
        return inputStream;
    }

    @Override
    public byte[] bytes() {
        try {
            final int BUFF_SIZE = 1024;
            byte[] buff = new byte[BUFF_SIZE];
            int len;
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();

            // Copies at most 1024 bytes per read until -1; e.g. a 2500-byte body can arrive as
            // 1024, 1024 and 452.
            while ((len = inputStream.read(buff)) != -1) {
                arrayOutputStream.write(buff, 0, len);
            }

            return arrayOutputStream.toByteArray();
        } catch (Exception e) {
        }
        // On any read error the bytes read so far are dropped and an empty array is returned.
        return new byte[]{};
    }

    @Override
    public void close() {
        try {
            inputStream.close();
            connection.disconnect();
        } catch (Exception ignore) {
        }
    }

    @Override
    public long contentLength() {
        try {
            // getContentLength gives -1 when the length is unknown; 0 is returned only if the call
            // throws.
            return connection.getContentLength();
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public String string() {
        try {
            // InputStreamReader uses the platform default charset. readLine strips line endings
            // and one \n is added back after each line, so \r\n becomes \n and a non-empty body
            // always ends in \n.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;

            StringBuffer buffer = new StringBuffer();

            while ((line = reader.readLine()) != null) {

                buffer.append(line + "\n");

            }

            String str = buffer.toString();
            // Closing disconnects, so later reads of this body return -1.
            close();
            return str;
        } catch (Exception e) {
            return "";
        }
    }
}
