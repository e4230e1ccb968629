/*
 * Holder factory for SearchInfiniteBookHolder with the flag false, the other case to
 * BookCellAltFactory.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the book rows of the results. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class BookCellFactory implements HolderFactory {

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        // Each call builds a fresh holder for the parent it is given.
        return new SearchInfiniteBookHolder(parent, false);
    }
}
