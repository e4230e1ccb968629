/*
 * Handles one loopback connection from a player. run reads the request head and parses the query
 * into a cache key, a cache folder and source URLs, and refuses the request unless
 * Proxy.isCacheDir knows the folder. Holding the per-file lock from Proxy.lockFor, it calls fetch
 * when the complete file is missing, then serve writes the status, headers and bytes. The canceled
 * flag, set by cancel from Proxy.stop, is polled by the copy loops in fetch and serve. finally
 * closes the socket and calls Proxy.finished, so the task leaves the proxy's running set.
 */
package com.bykv.vk.openvk.component.video.media.proxyserver;

import com.bykv.vk.openvk.component.video.media.videoutil.VideoFilesUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers one request of a player: makes sure the video is in the cache file (fetching it from
 * its source URLs, resuming a partial temp file) and sends the asked byte range from that file.
 */
public class ProxyTask implements Task {
    /**
     * Serves as the client socket's read timeout and as the connect and read timeout of each
     * source connection; a stalled source raises SocketTimeoutException, which fetch records with
     * url.timeout().
     */
    private static final int TIMEOUT_MS = 10_000;
    private static final int BUFFER = 8192;

    private final Proxy proxy;
    private final Socket socket;
    /**
     * volatile because cancel runs on another thread, such as Proxy.stop, while the loops in fetch
     * and serve read the flag between buffer copies.
     */
    private volatile boolean canceled;
    private volatile boolean complete;

    public ProxyTask(Proxy proxy, Socket socket) {
        this.proxy = proxy;
        this.socket = socket;
    }

    @Override
    public void cancel() {
        // The flag is set before the socket closes, so when a blocked read or write then fails
        // with IOException, the loops already see canceled and stop.
        canceled = true;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public void run() {
        try {
            // Without this timeout, a client that connects but never finishes its head would block
            // readHead and hold a pool thread indefinitely.
            socket.setSoTimeout(TIMEOUT_MS);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String head = readHead(in);
            // For "GET /video?key=a&dir=d&url=u HTTP/1.1", lines[0] splits into three tokens, and
            // the second token is the target.
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            // An empty head, as when the client closes at once, splits into a single empty token,
            // so there is no target to parse.
            if (requestLine.length < 2) {
                answer(out, 400, "Bad Request", null);
                return;
            }
            String method = requestLine[0].toUpperCase(Locale.ROOT);
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    // Names are lowercased so that "Range" and "range" both match
                    // headers.get("range") later; a repeated header keeps its last value.
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
            String target = requestLine[1];
            int q = target.indexOf('?');
            String key = null;
            String dir = null;
            List<String> urls = new ArrayList<>();
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    // Skips pairs with no '=' or an empty name, such as "=x" or the empty piece
                    // after a trailing '&'.
                    if (eq <= 0) {
                        continue;
                    }
                    String name = pair.substring(0, eq);
                    // Decoding as UTF-8 undoes the URLEncoder.encode in Proxy.proxyUrl; each url
                    // pair adds one source, in query order.
                    String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    if (Proxy.PARAM_KEY.equals(name)) {
                        key = value;
                    } else if (Proxy.PARAM_DIR.equals(name)) {
                        dir = value;
                    } else if (Proxy.PARAM_URL.equals(name)) {
                        urls.add(value);
                    }
                }
            }
            // Only folders recorded by Proxy.proxyUrl pass, and a key containing "/" or ".." is
            // refused, so the key cannot carry path separators or parent steps into the file name.
            if (key == null || dir == null || !proxy.isCacheDir(dir) || urls.isEmpty() || key.contains("/") || key.contains("..")) {
                answer(out, 400, "Bad Request", null);
                return;
            }
            File file = VideoFilesUtils.getCompleteFile(dir, key);
            // Requests for the same file share one lock object, so a second request waits while
            // the first downloads, then finds the file and skips fetch.
            synchronized (proxy.lockFor(file)) {
                if (!file.exists()) {
                    fetch(urls, dir, key, file);
                }
            }
            // A task canceled during fetch sends no answer; finally still closes the socket and
            // deregisters the task.
            if (canceled) {
                return;
            }
            // fetch ran out of URLs without producing the complete file (at most a partial temp
            // file remains), so the player gets 502.
            if (!file.exists()) {
                answer(out, 502, "Bad Gateway", null);
                return;
            }
            // A null range sends the whole file; for HEAD only the headers are written.
            serve(file, headers.get("range"), "HEAD".equals(method), out);
            complete = true;
        } catch (IOException | RandomAccessFileWrapper.FileException e) {
            // the player went away or the file could not be read: nothing more to send
        } finally {
            // Runs on every exit path, including the 400 and 502 answers and thrown exceptions, so
            // the proxy's running set never keeps an ended task.
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            proxy.finished(this);
        }
    }

    /**
     * Downloads the video into the temp file, resuming what an earlier attempt left, and renames it
     * to the complete file once all bytes are there. Each source URL that fails is marked, so later
     * lists try it last.
     */
    private void fetch(List<String> sources, String dir, String key, File target) {
        // The temp file outlives failed attempts and earlier requests; its length is the offset
        // the next attempt resumes from.
        File temp = VideoFilesUtils.getTempFile(dir, key);
        Urls urls = new Urls(sources);
        // Urls decides the order and number of attempts (see Proxy.urlMaxTryTimes); the loop ends
        // when it has none left or the task is canceled.
        while (urls.hasNext() && !canceled) {
            Urls.Url url = urls.next();
            HttpURLConnection connection = null;
            RandomAccessFileWrapper raf = null;
            try {
                // Re-read on each attempt, because a previous URL may have appended bytes before
                // it failed.
                long have = temp.exists() ? temp.length() : 0;
                // NO_PROXY sends the download straight to the source, not through a system proxy.
                connection = (HttpURLConnection) new URL(url.value).openConnection(java.net.Proxy.NO_PROXY);
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                if (have > 0) {
                    // For example, a 1,000,000-byte temp file asks for "bytes=1000000-".
                    connection.setRequestProperty("Range", "bytes=" + have + "-");
                }
                int status = connection.getResponseCode();
                long start;
                // A 206 is accepted only when a range was asked for; a 206 to a plain request
                // falls to the error branch.
                if (status == HttpURLConnection.HTTP_PARTIAL && have > 0) {
                    start = have;
                } else if (status == HttpURLConnection.HTTP_OK) {
                    // the source sends the whole file: start the temp file over
                    start = 0;
                    // If the old temp file can't be deleted, writing from 0 would leave its old
                    // tail past the new end, so this URL counts as failed.
                    if (temp.exists() && !temp.delete()) {
                        url.error();
                        continue;
                    }
                } else {
                    // Any other status, such as 404 or 416, counts against this URL, and the next
                    // one is tried.
                    url.error();
                    continue;
                }
                long length = connection.getContentLengthLong();
                // When resuming at 1,000,000 with a Content-Length of 500,000, total is 1,500,000;
                // an unknown length (-1) turns the size check off.
                long total = length < 0 ? -1 : start + length;
                raf = new RandomAccessFileWrapper(temp, "rw");
                raf.seek(start);
                long written = start;
                byte[] buffer = new byte[BUFFER];
                try (InputStream body = connection.getInputStream()) {
                    // canceled is checked before each read, so stopping leaves a partial temp file
                    // that a later request can resume.
                    for (int n; !canceled && (n = body.read(buffer)) != -1; ) {
                        raf.write(buffer, 0, n);
                        written += n;
                    }
                }
                // Closed before the rename so the bytes are fully written; raf is nulled so
                // finally does not close it a second time.
                raf.close();
                raf = null;
                // A short body keeps the temp file for resuming and moves on without marking this
                // URL as failed.
                if (canceled || (total >= 0 && written != total)) {
                    continue;
                }
                // Only a fully written file gets the complete name that run checks with exists().
                if (temp.renameTo(target)) {
                    return;
                }
                url.error();
            } catch (SocketTimeoutException e) {
                // SocketTimeoutException is a subclass of IOException, so catching it first
                // records stalls as timeouts, not errors.
                url.timeout();
            } catch (IOException | RandomAccessFileWrapper.FileException e) {
                url.error();
            } finally {
                // Only non-null on the exceptional paths, because the normal path has already
                // closed it and nulled it.
                if (raf != null) {
                    raf.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /** Sends the whole file, or the asked range of it (RFC 7233 single ranges). */
    private void serve(File file, String range, boolean headOnly, OutputStream out) throws IOException, RandomAccessFileWrapper.FileException {
        RandomAccessFileWrapper raf = new RandomAccessFileWrapper(file, "r");
        try {
            long size = raf.length();
            long from = 0;
            // For an empty file, to is -1 and count is 0.
            long to = size - 1;
            int status = 200;
            Map<String, String> extra = new LinkedHashMap<>();
            if (range != null && range.startsWith("bytes=")) {
                // For "bytes=100-199" on a 1000-byte file this gives {100, 199}, Content-Range
                // "bytes 100-199/1000" and a count of 100.
                long[] asked = parseRange(range.substring(6), size);
                if (asked == null) {
                    extra.put("Content-Range", "bytes */" + size);
                    answer(out, 416, "Range Not Satisfiable", extra);
                    return;
                }
                from = asked[0];
                to = asked[1];
                status = 206;
                extra.put("Content-Range", "bytes " + from + "-" + to + "/" + size);
            }
            long count = to - from + 1;
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status == 206 ? " Partial Content" : " OK").append("\r\n")
                    .append("Content-Type: video/mp4\r\n")
                    .append("Accept-Ranges: bytes\r\n")
                    .append("Content-Length: ").append(count).append("\r\n")
                    .append("Connection: close\r\n");
            for (Map.Entry<String, String> header : extra.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            head.append("\r\n");
            out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
            if (!headOnly) {
                raf.seek(from);
                byte[] buffer = new byte[BUFFER];
                long left = count;
                // left caps the copy at count: if the buffer holds 8192 bytes but only 100 are
                // left, only 100 are sent.
                while (left > 0 && !canceled) {
                    int n = raf.read(buffer);
                    if (n == -1) {
                        break;
                    }
                    int send = (int) Math.min(n, left);
                    out.write(buffer, 0, send);
                    left -= send;
                }
            }
            // Also flushes the headers of a HEAD answer, which writes no body.
            out.flush();
        } finally {
            raf.close();
        }
    }

    /** {from, to} of a "a-b", "a-" or "-n" range within size bytes; null when it is outside. */
    static long[] parseRange(String spec, long size) {
        // Only a single range is served; a list with a comma returns null, which serve answers
        // with 416.
        int dash = spec.indexOf('-');
        if (dash < 0 || spec.indexOf(',') >= 0) {
            return null;
        }
        try {
            String first = spec.substring(0, dash).trim();
            String last = spec.substring(dash + 1).trim();
            long from;
            long to;
            if (first.isEmpty()) {
                // On 1000 bytes, "-500" gives {500, 999}; a suffix longer than the file starts at
                // 0.
                long suffix = Long.parseLong(last);
                if (suffix <= 0) {
                    return null;
                }
                from = Math.max(0, size - suffix);
                to = size - 1;
            } else {
                from = Long.parseLong(first);
                // The end is clamped, so "900-5000" on 1000 bytes gives {900, 999}.
                to = last.isEmpty() ? size - 1 : Math.min(Long.parseLong(last), size - 1);
            }
            // For example, "1000-" on 1000 bytes is null; an empty file makes every range null,
            // because from is never below 0.
            return from < size && from <= to ? new long[]{from, to} : null;
        } catch (NumberFormatException e) {
            // Covers non-numeric parts, and numbers too large for a long.
            return null;
        }
    }

    /**
     * Used for the bodyless answers 400, 502 and 416: Content-Length 0, with the connection closed
     * afterwards.
     */
    private static void answer(OutputStream out, int status, String reason, Map<String, String> headers) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason).append("\r\n")
                .append("Content-Length: 0\r\nConnection: close\r\n");
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /**
     * Reads one byte at a time up to the blank line that ends the head, so no body bytes are
     * consumed.
     */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        for (int b; (b = in.read()) != -1; ) {
            head.write(b);
            // last4 keeps the last four bytes read, and the comparison matches them against
            // "\r\n\r\n".
            last4 = (last4 << 8) | b;
            // The 16 KiB cap stops a head that never ends from growing without limit; whatever was
            // read is still parsed.
            if (last4 == 0x0d0a0d0a || head.size() > 16 * 1024) {
                break;
            }
        }
        return head.toString("US-ASCII");
    }
}
