/*
 * Plain fields filled from one page answer and read by the track marks and the paging code.
 */
package app.core.novel.bookmall.main.track;

/** What one page answer said about the pages after it. */
public final class TrackMarkInfo {
    public String cellId;
    public Long offset;
    public boolean hasMore;
    public int size;
    public String bookStoreId = "";
    public String sessionId;
    public long maxOffset;
    public long offsetGap;
    /** The server asks for the next page at once, before the user scrolls to it. */
    public boolean loadMoreNow;

    public boolean shouldLoadMore() {
        // Both must hold: loadMoreNow alone, when hasMore is false, asks for nothing.
        return hasMore && loadMoreNow;
    }
}
