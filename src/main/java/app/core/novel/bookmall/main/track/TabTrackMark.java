/*
 * A track mark with no cell, offset, ids or previous mark; all five start null.
 */
package app.core.novel.bookmall.main.track;

/** The mark of a load-more request of a tab. */
public final class TabTrackMark extends TrackMark {
    public TabTrackMark() {
        super(null, null, null, null, null);
    }
}
