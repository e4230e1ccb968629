/*
 * Bound to the correction row, it gets both the typed word and the corrected word and searches the
 * corrected one with the correct_query type.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The correction's link: searches the corrected word, reporting the typed one as the wrong query. */
public final class CorrectQueryClickListener implements Function2<String, String, Unit> {
    public final SearchFragment fragment;

    public CorrectQueryClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String inputText, String correctText) {
        // The box shows the corrected word, while inputText goes to the search as the wrong-query
        // argument.
        fragment.setSearchText(correctText);
        SearchFragment.performSearch$default(fragment, correctText, "correct_query", "", 0, false, inputText, false, 72);
        return Unit.INSTANCE;
    }
}
