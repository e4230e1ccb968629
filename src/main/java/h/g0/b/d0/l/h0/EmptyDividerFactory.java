/*
 * Makes SearchResultDividerHolder with the flag true, the other case to DividerFactory.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchResultDividerHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the blank divider rows. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EmptyDividerFactory implements HolderFactory {

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        // A fresh holder for each parent.
        return new SearchResultDividerHolder(parent, true);
    }
}
