/*
 * Callback contract with no default methods, so implementers must supply all four.
 */
package lib.novel.app.download.listener;

/** Told how book downloads go. Status 200 is downloaded, 0 not downloaded. */
public interface DownloadListener {
    void onProgress(int status, String bookId, int progress, int current, int total);

    void onDelete(String[] books);

    /** The books this listener follows, or null for all. */
    String[] getWatchBookIds();

    /**
     * Carries the failure cause along with the status and the book id.
     */
    void onError(int status, String bookId, Throwable e);
}
