/*
 * Handles a click on the foot's error by reading the search box and asking the fragment for the
 * next page of results for that text.
 */
package h.g0.b.d0.l;

import android.text.Editable;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.SearchFragment;

/** A click on the list foot's error loads the next page of results again. */
public final class FootErrorClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public FootErrorClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // This runs before the checks, so every click reaches ClickAgent even when nothing loads.
        ClickAgent.onClick(view);
        // With the view gone there is no box to read, so the click does nothing.
        if (fragment.viewBinding == null) {
            return;
        }
        Editable text = fragment.viewBinding.searchInput.getText();
        if (text != null) {
            // The foot switches to loading before the request, so the error stops showing at once.
            fragment.getFootLayout().showLoading();
            SearchFragment.loadMoreList(fragment, text.toString());
        }
    }
}
