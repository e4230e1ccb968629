/*
 * A suggestion whose id, as BookBase's getId, is its query text, so two suggestions with the same
 * query share an id.
 */
package app.core.novel.pages.search.sug.data;

import com.fenrivel.novel.rpc.model.SearchInfo;

import app.core.novel.bookmall.model.book.BookBase;

/** A suggested word of the search page, as its show is reported. */
public class SugData extends BookBase {
    public String query;
    public SearchInfo searchInfo;

    /**
     * Returns null when query was never set.
     */
    @Override
    public String getId() {
        return query;
    }
}
