/*
 * Stateless holder factory that returns a new SearchCategoryHorizonListItemHolder for each parent.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryHorizonListItemHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the book list rows with category tabs. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CategoryHorizonFactory implements HolderFactory {

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        // The holder needs only the parent and gets no callback from here.
        return new SearchCategoryHorizonListItemHolder(parent);
    }
}
