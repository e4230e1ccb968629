package timinglistener;

/** Hears of the reader's read time each time it is counted. */
public interface TimingListener {
    /** deltaMillis more were read of the book; today's reading is now todaySeconds. */
    void onReadTime(String bookId, long deltaMillis, long todaySeconds);

    /** The last reader closed; the listener is dropped. */
    void release();
}
