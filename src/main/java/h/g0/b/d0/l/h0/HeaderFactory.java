/*
 * Builds a new SearchInfiniteHeaderHolder on each call and keeps no state, so one instance can
 * serve any list. Its HeaderCellData rows come from SearchRepository.parseResultCells.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteHeaderHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the title rows of result cells. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class HeaderFactory implements HolderFactory {

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new SearchInfiniteHeaderHolder(parent, false);
    }
}
