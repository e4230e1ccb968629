/*
 * Shared state guarded by a lock and counted by detail pages: initialize and release must be
 * called in pairs, and the feed fields reset only when the count falls back to zero.
 */
package core.novel.biz.detail.data.trending;

import java.util.List;

import core.novel.biz.detail.bean.feed.cell.CellItem;
import io.reactivex.Observable;

/**
 * The trending feed that a detail page opened from "trending" pages on through. It holds the
 * next page of the feed while a detail page uses it; with no feed loaded there is nothing more.
 */
public final class TrendingDataStore {
    public static final TrendingDataStore INSTANCE = new TrendingDataStore();

    private int users;
    private boolean hasMore;
    private int nextNum;
    private Observable<List<CellItem>> loadMore;

    private TrendingDataStore() {
    }

    /** A detail page starts using the feed. */
    public synchronized void initialize() {
        users++;
    }

    /** A detail page stops using the feed; the last one clears it. */
    public synchronized void release() {
        // Extra releases at zero are ignored, so the count never goes negative; with two users the
        // first release keeps the state and the second clears it.
        if (users > 0 && --users == 0) {
            hasMore = false;
            nextNum = 0;
            loadMore = null;
        }
    }

    public synchronized boolean hasMore() {
        return hasMore;
    }

    public synchronized int getNextNum() {
        return nextNum;
    }

    public synchronized Observable<List<CellItem>> getLoadMoreObservable() {
        return loadMore;
    }
}
