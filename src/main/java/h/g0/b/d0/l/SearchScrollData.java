/*
 * Immutable pair that is Serializable so it can be written whole. Writing it works only if
 * scrollItem is serializable too.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.rpc.model.SearchScrollItem;

import java.io.Serializable;

/** The search bar's carousel words handed to the search page, with the word showing now. */
public final class SearchScrollData implements Serializable {
    public final SearchScrollItem scrollItem;
    public final int index;

    public SearchScrollData(SearchScrollItem scrollItem, int index) {
        this.scrollItem = scrollItem;
        this.index = index;
    }
}
