/*
 * Builds a HotTrendingHolder on each call with the SearchFragment kept since construction. Its
 * HotTrendingData rows come from SearchRepository.buildFrontPage, one per WD_HOT_SEARCH_WORD cell,
 * with each hot word wrapped as HotWordData.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.holder.HotTrendingHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the trending word rows. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class HotTrendingFactory implements HolderFactory {
    public final SearchFragment fragment;

    public HotTrendingFactory(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new HotTrendingHolder(parent, fragment);
    }
}
