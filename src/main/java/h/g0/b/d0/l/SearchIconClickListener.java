/*
 * Handles the bar's search icon. If the box has text, the search is submitted. If it is empty, the
 * fragment switches to the history scene and the repository's history is posted as a one-row
 * result.
 */
package h.g0.b.d0.l;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.SearchViewModel;

import java.util.Collections;

import h.g0.a.e.h.Resource;

/**
 * The search icon of the bar: with text it searches it; with none it opens the history scene,
 * the list of every searched word, with the keyboard up.
 */
public final class SearchIconClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public SearchIconClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // Both the binding and the text are checked, so a view that is gone or text that is
        // missing counts as an empty box.
        if (fragment.viewBinding != null && fragment.viewBinding.searchInput.getText() != null
                && fragment.viewBinding.searchInput.getText().length() > 0) {
            SearchFragment.onSearchSubmit(fragment);
            return;
        }
        SearchViewModel model = fragment.viewModel;
        // Without a view model, nothing is switched or posted.
        if (model == null) {
            return;
        }
        fragment.setPageState(PageScene.PAGE_HISTORY);
        // Posted as data type 5 with buildHistory's single row and hasMore false.
        model.searchLiveData.setValue(new Resource<>(Resource.Status.SUCCESS,
                model.new SearchResult(5, Collections.singletonList(model.searchRepository.buildHistory()), false),
                null, null));
    }
}
