/*
 * Records the elapsed-realtime clock once, when the tracker is constructed.
 */
package lib.novel.biz.pages.bookmall.tracker;

import android.os.SystemClock;

/** Times the mall page from its creation. */
public final class BookMallTracker {
    public final long createTime = SystemClock.elapsedRealtime();
}
