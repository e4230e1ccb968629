/*
 * Retry handler for the error view; it chooses between repeating the last search and reloading the
 * default page.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The error view's retry: the results search again for the last word, any other scene reloads the default page. */
public final class RetryListener implements Function0<Unit> {
    public final SearchFragment fragment;

    public RetryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Both conditions are needed: on the results scene with no word yet there is nothing to
        // repeat, so the default page loads instead.
        if (fragment.pageState == PageScene.PAGE_RESULT && fragment.lastSearchWord.length() > 0) {
            // The repeated search reuses the fragment's last type and source.
            SearchFragment.performSearch$default(fragment, fragment.lastSearchWord, fragment.searchType,
                    fragment.searchSource, 0, false, null, false, 120);
        } else {
            fragment.loadDefaultView();
        }
        return Unit.INSTANCE;
    }
}
