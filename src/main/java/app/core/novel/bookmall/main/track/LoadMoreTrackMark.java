/*
 * A track mark for a later page of a cell; it adds nothing to CellTrackMark except a masked
 * constructor.
 */
package app.core.novel.bookmall.main.track;

/** The mark of a request for a later page; it starts at the cell and offset given. */
public final class LoadMoreTrackMark extends CellTrackMark {
    public LoadMoreTrackMark(String cellId, Long offset, String requestId, String sessionId, TrackMark previous) {
        super(cellId, offset, requestId, sessionId, previous);
    }

    /** Kotlin default-argument form: each mask bit (1, 2, 4, 8, 16) defaults its argument to null. */
    public LoadMoreTrackMark(String cellId, Long offset, String requestId, String sessionId, TrackMark previous, int mask) {
        // Example: mask 6 (2 plus 4) drops offset and requestId and keeps cellId, sessionId and
        // previous.
        this((mask & 1) != 0 ? null : cellId, (mask & 2) != 0 ? null : offset, (mask & 4) != 0 ? null : requestId,
                (mask & 8) != 0 ? null : sessionId, (mask & 16) != 0 ? null : previous);
    }
}
