/*
 * Exercises the caching Proxy against BackendServer. A proxied URL built from a cache directory, a
 * video id and a list of source URLs is fetched with HTTP Range requests. The tests check status
 * codes, the Content-Range header, the bytes served, the cache file left in the directory, and
 * source order after a failure. The Proxy is one shared instance started in setUp and stopped in
 * tearDown, and each test gets a fresh TemporaryFolder as its cache directory.
 */
package com.bykv.vk.openvk.component.video.media.proxyserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

public class ProxyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer backend;
    /**
     * getInstance returns one shared Proxy, and every setUp expects start() to return true, so
     * tearDown must stop it.
     */
    private final Proxy proxy = Proxy.getInstance();

    @Before
    public void setUp() throws IOException {
        backend = BackendServer.startWithSampleData();
        assertTrue(proxy.start());
    }

    @After
    public void tearDown() {
        proxy.stop();
        backend.stop();
    }

    private String source(String videoId) {
        return backend.baseUrl() + "/i18n_novel/video/play/v1/?video_id=" + videoId;
    }

    private static HttpURLConnection get(String url, String range) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        return connection;
    }

    /**
     * Reads the whole reply in 4096-byte chunks until read returns -1; getInputStream throws for
     * error statuses, so it is only used on 2xx replies.
     */
    private static byte[] body(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void fetchesOnceCachesAndServesRangeFromTheCache() throws IOException {
        String dir = folder.getRoot().getPath();
        // Fetches the video straight from the backend first, giving the reference bytes that every
        // proxied reply is compared against.
        byte[] whole = body(get(source("7001001"), null));

        String url = proxy.proxyUrl(dir, "7001001", Collections.singletonList(source("7001001")));
        HttpURLConnection first = get(url, "bytes=100-199");
        assertEquals(206, first.getResponseCode());
        // bytes=100-199 is inclusive at both ends, so it is 100 bytes and maps to
        // copyOfRange(whole, 100, 200); the number after the slash is the full length.
        assertEquals("bytes 100-199/" + whole.length, first.getHeaderField("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(whole, 100, 200), body(first));
        File cached = new File(dir, "7001001");
        // Only 100 bytes were asked for, yet the cache file named by the id holds the whole video
        // and no .temp file is left behind.
        assertEquals(whole.length, cached.length());
        assertFalse(new File(dir, "7001001.temp").exists());

        // the backend is gone: the next ranges come from the cache file
        backend.stop();
        // A suffix range, bytes=-10, asks for the last ten bytes; with no Range header the full
        // body comes back as 200.
        HttpURLConnection tail = get(url, "bytes=-10");
        assertEquals(206, tail.getResponseCode());
        assertArrayEquals(Arrays.copyOfRange(whole, whole.length - 10, whole.length), body(tail));
        HttpURLConnection all = get(url, null);
        assertEquals(200, all.getResponseCode());
        assertArrayEquals(whole, body(all));
    }

    @Test
    public void failingSourceIsSkippedAndRangeOutsideIsRefused() throws IOException {
        String dir = folder.getRoot().getPath();
        String url = proxy.proxyUrl(dir, "7002001", Arrays.asList(source("no-such-video"), source("7002001")));
        // A start past the end of the video is refused with 416, yet the file is expected to be
        // cached all the same.
        HttpURLConnection outside = get(url, "bytes=999999-");
        assertEquals(416, outside.getResponseCode());
        assertTrue(new File(dir, "7002001").exists());
        // the failed source is now listed after the good one
        Urls.Url next = new Urls(Arrays.asList(source("no-such-video"), source("7002001"))).next();
        assertEquals(source("7002001"), next.value);
    }

    @Test
    public void noReachableSourceAnswersBadGatewayAndKeepsNoFile() throws IOException {
        String dir = folder.getRoot().getPath();
        backend.stop();
        String url = proxy.proxyUrl(dir, "7003001", Collections.singletonList(source("7003001")));
        // The backend was stopped before proxyUrl, so no source answers: the reply is 502 and no
        // cache file remains.
        assertEquals(502, get(url, "bytes=0-9").getResponseCode());
        assertFalse(new File(dir, "7003001").exists());
    }
}
