/*
 * A track mark for a tab's first page, which can also report what remains of that page.
 * getPageRange reads the range from pageInfo, so pageInfo must be filled before the call, or the
 * result is null.
 */
package app.core.novel.bookmall.main.track;

import app.core.novel.bookmall.main.track.info.PageRange;

/**
 * The mark of a tab's first page. When its answer leaves part of the first page to later requests
 * (offsets up to maxOffset, offsetGap apart), that rest is its page range.
 */
public final class ChainTrackMark extends TrackMark {
    public ChainTrackMark(String cellId, Long offset, String requestId, String sessionId, TrackMark previous, int mask) {
        super(cellId, offset, requestId, sessionId, previous, mask);
    }

    public PageRange getPageRange() {
        TrackMarkInfo info = this.pageInfo;
        // There is no range unless the answer has more, gives an offset and a positive step, and
        // has a maximum above the offset. Example: offset 10, maxOffset 40 and offsetGap 10 give
        // offsets 10 to 40 in steps of 10; maxOffset 10 gives null.
        if (info == null || !info.hasMore || info.offset == null || info.offsetGap <= 0L || info.maxOffset <= info.offset) {
            return null;
        }
        return new PageRange(info.cellId, info.offset, info.maxOffset, info.offsetGap);
    }
}
