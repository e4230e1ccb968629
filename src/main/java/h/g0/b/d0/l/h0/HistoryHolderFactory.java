/*
 * Builds a HistoryHolder on each call with the SearchFragment kept since construction, so all its
 * holders share that one fragment. Their HistoryData comes from SearchRepository.buildHistory.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the history list rows of the history scene. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class HistoryHolderFactory implements HolderFactory {
    // Public and final, so it is set once and never replaced.
    public final SearchFragment fragment;

    public HistoryHolderFactory(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new HistoryHolder(parent, fragment);
    }
}
