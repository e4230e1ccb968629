/*
 * Builds a MatchListHolder on each call, each handed the SearchFragment kept since construction.
 * The MatchListData it binds is the single row that SuggestMapper makes from a suggestions answer.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.holder.MatchListHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the suggestion list rows. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MatchListFactory implements HolderFactory {
    public final SearchFragment fragment;

    public MatchListFactory(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new MatchListHolder(parent, fragment);
    }
}
