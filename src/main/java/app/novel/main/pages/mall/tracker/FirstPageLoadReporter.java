/*
 * A one-count latch paired with a report. A single countDown opens the latch for the waiting task,
 * which then reports whether the load ended and how long the wait was.
 */
package app.novel.main.pages.mall.tracker;

import android.os.SystemClock;

import com.fenrivel.novel.pages.bookmall.tab.AbsBookMallTabFragment;

import java.util.concurrent.CountDownLatch;

import lib.novel.base.report.EventReporter;
import lib.novel.base.event.EventParams;

/**
 * Reports how long the user waited at the end of the first page for the rest of it; the latch
 * opens when the first-page-more load ends.
 */
public final class FirstPageLoadReporter extends CountDownLatch {
    public final AbsBookMallTabFragment fragment;
    public boolean reported;
    private final long createTime = SystemClock.elapsedRealtime();

    public FirstPageLoadReporter(AbsBookMallTabFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public void report(boolean loaded, String reason, long waitMs) {
        reported = true;
        EventParams params = new EventParams();
        params.put("loaded", loaded ? 1 : 0);
        params.put("reason", reason);
        // A negative waitMs means no measured wait, so the time since construction is used
        // instead. Example: waitMs -1 on a reporter built 1200 ms earlier reports 1200.
        params.put("wait", waitMs >= 0L ? waitMs : SystemClock.elapsedRealtime() - createTime);
        EventReporter.report("mall_first_page_scroll_waiting_status", params);
    }
}
