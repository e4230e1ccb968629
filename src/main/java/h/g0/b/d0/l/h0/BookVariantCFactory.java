/*
 * Holder factory for SearchInfiniteBookV2Holder with the flag false, the other case to
 * BookVariantBFactory.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the collapsed book cards of the results. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BookVariantCFactory implements HolderFactory {

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        // A fresh holder on each call, with nothing kept.
        return new SearchInfiniteBookV2Holder(parent, false);
    }
}
