/*
 * Builds a HistoryFlowHolder on each call and hands every holder the same SearchFragment given at
 * construction. That holder's HistoryModel is the row SearchRepository.buildFrontPage puts first
 * when the device has search history.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.history.HistoryFlowHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the history chip rows of the default page. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class HistoryFlowFactory implements HolderFactory {
    public final SearchFragment fragment;

    public HistoryFlowFactory(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new HistoryFlowHolder(parent, fragment);
    }
}
