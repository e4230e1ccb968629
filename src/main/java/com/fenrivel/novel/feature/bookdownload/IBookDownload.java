/*
 * Declares the offline-download service: a status per book, a batch request, the user's one-time
 * batch confirmation, and listeners told how downloads end.
 */
package com.fenrivel.novel.feature.bookdownload;

import java.util.List;

import lib.novel.app.download.listener.DownloadListener;

/** Downloads books for reading offline. A status of 200 means a book is downloaded. */
public interface IBookDownload {
    int getDownloadStatus(String bookId);

    void downloadBooks(List<String> bookIds);

    boolean isBatchDownloadConfirmed();

    void markBatchDownloadConfirmed();

    void addDownloadListener(DownloadListener listener);

    void removeDownloadListener(DownloadListener listener);
}
