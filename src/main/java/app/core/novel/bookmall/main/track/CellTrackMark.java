/*
 * A track mark for one cell's content; isCellRequest is a flag callers set, false by default.
 */
package app.core.novel.bookmall.main.track;

/** The mark of a request for one cell's content. */
public class CellTrackMark extends TrackMark {
    public boolean isCellRequest;

    public CellTrackMark(String cellId, Long offset, String requestId, String sessionId, TrackMark previous) {
        super(cellId, offset, requestId, sessionId, previous);
    }
}
