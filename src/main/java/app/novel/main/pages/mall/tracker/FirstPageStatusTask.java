/*
 * Blocks whichever thread runs it on the reporter's latch for up to 10 seconds. It then reports
 * whether the latch opened and how long this run waited.
 */
package app.novel.main.pages.mall.tracker;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/** Waits (at most 10 s) for the first page's remainder and reports how long the wait was. */
public final class FirstPageStatusTask implements Runnable {
    private final FirstPageLoadReporter reporter;
    private final String reason;

    public FirstPageStatusTask(FirstPageLoadReporter reporter, String reason) {
        this.reporter = reporter;
        this.reason = reason;
    }

    @Override
    public void run() {
        long start = SystemClock.elapsedRealtime();
        boolean loaded;
        try {
            loaded = reporter.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // An interrupt counts as not loaded. The interrupt flag is set again so code further
            // up the stack still sees it.
            Thread.currentThread().interrupt();
            loaded = false;
        }
        reporter.report(loaded, reason, SystemClock.elapsedRealtime() - start);
    }
}
