/*
 * A fixed record of a first page's remaining offsets; ChainTrackMark.getPageRange builds one only
 * when end is above start and step is positive.
 */
package app.core.novel.bookmall.main.track.info;

/** The rest of a first page, asked for in steps: offsets from start (inclusive) to end (exclusive). */
public final class PageRange {
    public final String cellId;
    public final long start;
    public final long end;
    public final long step;

    public PageRange(String cellId, long start, long end, long step) {
        this.cellId = cellId;
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
