/*
 * A track mark built with no request fields. Its cacheShowTime stays zero until something sets it.
 */
package app.novel.main.pages.mall.tracker;

import app.core.novel.bookmall.main.track.TrackMark;

/** The track mark of a first page shown from the cache; it is not reported as a request. */
public final class CachedPageTracker extends TrackMark {
    public long cacheShowTime;

    public CachedPageTracker() {
        super(null, null, null, null, null, 31);
    }
}
