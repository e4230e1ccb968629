/*
 * Builds a SearchHotRankHolder on each call, each tied to the SearchFragment passed in at
 * construction. The HotRankData rows it shows are made by SearchRepository.buildFrontPage from
 * cells of show type WD_RANKLIST.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the hot word list rows. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class HotRankFactory implements HolderFactory {
    public final SearchFragment fragment;

    public HotRankFactory(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new SearchHotRankHolder(parent, fragment);
    }
}
