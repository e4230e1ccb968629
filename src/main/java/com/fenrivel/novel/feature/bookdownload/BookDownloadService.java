/*
 * Keeps a status map and a listener list for each service instance: every requested book gets
 * status 0, and each listener is told at once that its download failed. The batch-download
 * confirmation lives in the "book_download" preferences and, once set, stays set.
 */
package com.fenrivel.novel.feature.bookdownload;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.novel.app.download.listener.DownloadListener;

/**
 * The book download service. This rebuild has no offline book engine: no book is downloaded
 * (status 0) and a requested download ends at once in an error of status 0. Whether the user
 * confirmed batch downloads is kept.
 */
public final class BookDownloadService implements IBookDownload {
    public static final int STATUS_NONE = 0;

    /**
     * A ConcurrentHashMap, so the statuses can be read and written from several threads, but it
     * can hold no null key.
     */
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so a listener may add or remove listeners while being notified; a loop sees
     * the list as it was when the loop began.
     */
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("book_download", Context.MODE_PRIVATE);
    }

    @Override
    public int getDownloadStatus(String bookId) {
        // Checked for null first, since ConcurrentHashMap.get throws on a null key; a null or
        // unknown id gives STATUS_NONE.
        Integer status = bookId == null ? null : statuses.get(bookId);
        return status != null ? status : STATUS_NONE;
    }

    @Override
    public void downloadBooks(List<String> bookIds) {
        // Each id is marked and its listeners are told before the next id; a null id throws from
        // put before any listener hears of it.
        for (String bookId : bookIds) {
            statuses.put(bookId, STATUS_NONE);
            for (DownloadListener listener : listeners) {
                // A listener added twice is told twice.
                listener.onError(STATUS_NONE, bookId, new UnsupportedOperationException("no offline book engine"));
            }
        }
    }

    @Override
    public boolean isBatchDownloadConfirmed() {
        return prefs().getBoolean("batch_download_confirmed", false);
    }

    @Override
    public void markBatchDownloadConfirmed() {
        // apply changes the in-memory value at once and writes to disk in the background, so
        // isBatchDownloadConfirmed sees true right after.
        prefs().edit().putBoolean("batch_download_confirmed", true).apply();
    }

    @Override
    public void addDownloadListener(DownloadListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeDownloadListener(DownloadListener listener) {
        listeners.remove(listener);
    }
}
