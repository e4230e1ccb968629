/*
 * Keeps the reading clock as static state shared by every reader screen. startPageTiming marks
 * when timing began, and stopPageTiming moves the elapsed span into an unflushed total.
 * flushReadTime later takes that total plus any running span, adds it to TimingCacheMgr and to the
 * current page, and then calls the listeners outside the lock. The book, page and reported-page
 * fields are plain statics that callers set and read directly.
 */
package readingtiming;

import android.os.SystemClock;
import android.util.Pair;

import com.fenrivel.novel.feature.ug.timing.TimingCacheMgr;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import timinglistener.TimingListener;

/**
 * Counts the reader's reading time: a page is timed from startPageTiming to stopPageTiming, and
 * flushReadTime adds what was timed to today's reading time and tells the listeners. The page being
 * read (chapter-index id and its time) and the pages already counted are kept for the readers.
 */
public final class ReadingTiming {
    public static boolean readPageChanged;
    public static String currentBookId;
    /**
     * Starts as an empty id with 0 ms, so flushReadTime never reads a null pair.
     */
    public static Pair<String, Long> currentPage = Pair.create("", 0L);
    /** The readers open now. */
    public static int readerCount;

    /**
     * Keeps the pages in the order they were added.
     */
    private static final Set<String> REPORTED_PAGES = new LinkedHashSet<>();
    private static final List<TimingListener> LISTENERS = new ArrayList<>();
    /**
     * -1 means no page is being timed. Otherwise it holds the elapsed realtime when timing began.
     */
    private static long pageStart = -1;
    /**
     * Milliseconds that were stopped but not yet flushed.
     */
    private static long unflushed;

    private ReadingTiming() {
    }

    public static synchronized void startPageTiming() {
        // A second start while timing runs keeps the first start time, so no span is counted
        // twice.
        if (pageStart < 0) {
            pageStart = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized void stopPageTiming() {
        // A stop without a running start adds nothing.
        if (pageStart >= 0) {
            unflushed += SystemClock.elapsedRealtime() - pageStart;
            pageStart = -1;
        }
    }

    /**
     * Adds the time read since the last flush (plus extra) to today's and to the current page, and
     * tells the listeners; with nothing read only a forced flush tells them.
     */
    public static void flushReadTime(long extraMillis, boolean force) {
        long delta;
        List<TimingListener> listeners;
        String bookId;
        synchronized (ReadingTiming.class) {
            long now = SystemClock.elapsedRealtime();
            delta = unflushed + extraMillis;
            // A running span is counted up to now and restarted at now, so timing goes on and the
            // next flush does not count this span again.
            if (pageStart >= 0) {
                delta += now - pageStart;
                pageStart = now;
            }
            unflushed = 0;
            // Example: nothing unflushed and extraMillis 0 give delta 0, and only force continues.
            // A negative extraMillis can push delta below 0, which is then counted as 0.
            if (delta <= 0 && !force) {
                return;
            }
            delta = Math.max(0, delta);
            TimingCacheMgr.addReadingTime(delta);
            // A null page time counts as 0; the page id is kept.
            currentPage = Pair.create(currentPage.first, (currentPage.second != null ? currentPage.second : 0L) + delta);
            // The listeners are copied inside the lock and called after it. This way addListener
            // cannot change the list while it is walked, and the lock is not held during the
            // callbacks.
            listeners = new ArrayList<>(LISTENERS);
            bookId = currentBookId;
        }
        // Read after this flush has passed its delta to TimingCacheMgr.
        long today = TimingCacheMgr.getTodayReadingTime(false);
        for (TimingListener listener : listeners) {
            listener.onReadTime(bookId, delta, today);
        }
    }

    /** The pages already counted ("chapter-index"), so a page is timed once. */
    public static Set<String> getReportedPages() {
        return REPORTED_PAGES;
    }

    public static synchronized void addListener(TimingListener listener) {
        LISTENERS.add(listener);
    }

    public static List<TimingListener> getListeners() {
        return LISTENERS;
    }
}
