package com.bykv.vk.openvk.component.video.media.proxyserver;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoConfig;
import com.bykv.vk.openvk.component.video.api.model.VideoUrlModel;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The video cache proxy: a small HTTP server on the loopback. A player asks it for a video by a
 * proxy URL; the server fetches the video once from its source URLs into a cache file and serves
 * the player's (range) requests from that file.
 */
public class Proxy {
    public static final String LOOPBACK = "127.0.0.1";
    static final String PARAM_KEY = "key";
    static final String PARAM_URL = "url";
    static final String PARAM_DIR = "dir";

    /** Rounds over the source URLs; null or 0 leaves it to {@link Urls}. */
    public static volatile Integer urlMaxTryTimes;

    private static volatile Proxy instance;

    private final Set<Task> runningTasks = Collections.newSetFromMap(new ConcurrentHashMap<Task, Boolean>());
    /** The cache folders of the URLs this proxy handed out; a request may name no other. */
    private final Set<String> cacheDirs = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final ConcurrentHashMap<String, Object> fileLocks = new ConcurrentHashMap<>();
    private ServerSocket serverSocket;
    private ExecutorService executor;
    private volatile int port;

    public static Proxy getInstance() {
        if (instance == null) {
            synchronized (Proxy.class) {
                if (instance == null) {
                    instance = new Proxy();
                }
            }
        }
        return instance;
    }

    /** Starts listening on a free loopback port; true when it runs. */
    public synchronized boolean start() {
        if (serverSocket != null && !serverSocket.isClosed()) {
            return true;
        }
        try {
            ServerSocket socket = new ServerSocket();
            socket.bind(new InetSocketAddress(InetAddress.getByName(LOOPBACK), 0));
            serverSocket = socket;
            port = socket.getLocalPort();
        } catch (IOException e) {
            serverSocket = null;
            return false;
        }
        // Connections to the proxy itself must never go through a system proxy.
        SkipProxySelector.hack(LOOPBACK, port);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "video-proxy");
            thread.setDaemon(true);
            return thread;
        });
        final ServerSocket listening = serverSocket;
        executor.execute(() -> accept(listening));
        return true;
    }

    public synchronized void stop() {
        for (Task task : runningTasks) {
            task.cancel();
        }
        runningTasks.clear();
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        port = 0;
    }

    public boolean isRunning() {
        ServerSocket socket = serverSocket;
        return socket != null && !socket.isClosed();
    }

    public int getPort() {
        return port;
    }

    /** The cache folder of the proxy under the app's cache directory. */
    public static String defaultCacheDir() {
        return new File(VideoConfig.getContext().getCacheDir(), "proxy_cache").getPath();
    }

    /**
     * The URL a player reads the video of the model through; the model's own URL when the proxy
     * does not run.
     */
    public String proxyUrl(VideoUrlModel model) {
        String dir = TextUtils.isEmpty(model.getCacheParentDir()) ? defaultCacheDir() : model.getCacheParentDir();
        return proxyUrl(dir, model.getFileNameKey(), Collections.singletonList(model.getUrl()));
    }

    /** The URL that serves the file cached under key in dir, fetched from the urls. */
    public String proxyUrl(String dir, String key, List<String> urls) {
        if (!isRunning() || TextUtils.isEmpty(key) || urls == null || urls.isEmpty()) {
            return urls == null || urls.isEmpty() ? null : urls.get(0);
        }
        cacheDirs.add(dir);
        StringBuilder builder = new StringBuilder("http://").append(LOOPBACK).append(':').append(port)
                .append("/video?").append(PARAM_KEY).append('=').append(encode(key))
                .append('&').append(PARAM_DIR).append('=').append(encode(dir));
        for (String url : urls) {
            builder.append('&').append(PARAM_URL).append('=').append(encode(url));
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The lock that one cache file's download holds, so one file is fetched once at a time. */
    Object lockFor(File file) {
        Object lock = fileLocks.get(file.getPath());
        if (lock == null) {
            Object created = new Object();
            lock = fileLocks.putIfAbsent(file.getPath(), created);
            if (lock == null) {
                lock = created;
            }
        }
        return lock;
    }

    boolean isCacheDir(String dir) {
        return cacheDirs.contains(dir);
    }

    void finished(Task task) {
        runningTasks.remove(task);
    }

    private void accept(ServerSocket listening) {
        while (!listening.isClosed()) {
            Socket client;
            try {
                client = listening.accept();
            } catch (IOException e) {
                return;
            }
            ProxyTask task = new ProxyTask(this, client);
            runningTasks.add(task);
            ExecutorService pool = executor;
            if (pool == null) {
                task.cancel();
                return;
            }
            pool.execute(task);
        }
    }
}
