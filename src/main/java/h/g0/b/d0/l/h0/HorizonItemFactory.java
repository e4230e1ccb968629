/*
 * Builds a new SearchHorizonListItemHolder on each call and holds no state. Its HorizonCellData
 * rows come from both SearchRepository.buildFrontPage and parseResultCells, so this factory serves
 * the default page and the results alike.
 */
package h.g0.b.d0.l.h0;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.search.holder.SearchHorizonListItemHolder;
import shared.novel.base.adapter.recycler.HolderFactory;

/** Makes the horizontal book list rows (similar books, category books). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class HorizonItemFactory implements HolderFactory {

    @Override
    public AbsRecyclerViewHolder createViewHolder(ViewGroup parent) {
        return new SearchHorizonListItemHolder(parent, false);
    }
}
