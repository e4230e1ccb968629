/*
 * Bound to the category advice row, it puts the advised word in the search box and starts a new
 * search for that word with the input type.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The category advice's link: searches the word again, this time not as a category. */
public final class AdviceRetryListener implements Function1<String, Unit> {
    public final SearchFragment fragment;

    public AdviceRetryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String query) {
        // The box is filled before the search starts, so the text on screen matches the word being
        // searched.
        fragment.setSearchText(query);
        // Mask 56 keeps the first page and no wrong query; the last argument cancels the category
        // enhancement of this search.
        SearchFragment.performSearch$default(fragment, query, "input", "clks###", 0, false, null, true, 56);
        return Unit.INSTANCE;
    }
}
