/*
 * Builds a new SearchNoResultHolder on each call from the parent alone. Unlike the
 * fragment-holding factories beside it, it keeps no state, so one instance can be shared.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchNoResultHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the no-result row. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NoResultFactory implements HolderFactory {

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new SearchNoResultHolder(parent);
    }
}
