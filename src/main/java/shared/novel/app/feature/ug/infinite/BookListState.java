/*
 * Mutable and shared; BookListMapper overwrites both fields after every page.
 */
package shared.novel.app.feature.ug.infinite;

/** Where the infinite list stands: whether more books come and from which offset. */
public final class BookListState {
    public boolean hasMore;
    public long offset;

    public BookListState(boolean hasMore, long offset) {
        this.hasMore = hasMore;
        this.offset = offset;
    }
}
