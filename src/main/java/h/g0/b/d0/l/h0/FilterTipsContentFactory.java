/*
 * Makes SearchFilterTipsHolder with the flag true; FilterTipsHeaderFactory makes the same holder
 * with false.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchFilterTipsHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the filter tips row that stands for the results. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FilterTipsContentFactory implements HolderFactory {

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        // A new holder on each call, made for the given parent.
        return new SearchFilterTipsHolder(parent, true);
    }
}
