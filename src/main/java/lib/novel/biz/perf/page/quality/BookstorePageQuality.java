/*
 * A plain holder of the mall page's timings: the creation time is taken at construction, and
 * callers fill in the other fields.
 */
package lib.novel.biz.perf.page.quality;

import android.os.SystemClock;

/** Timings of the book mall page, from its creation to its first data. */
public final class BookstorePageQuality {
    public final long createTime = SystemClock.elapsedRealtime();
    public long viewCreatedTime;
    public long viewCreateCost;
    public long firstDataTime;
    public long firstDataCost;
    public boolean firstDataFailed;
}
