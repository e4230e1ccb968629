/*
 * Builds triple-column endless-feed holders for the given parent. The constructor flag is always
 * false here, so every holder this factory makes is configured the same way.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteTripleColumnsHolder;

/** Makes the rows of the endless feed whose style shows three books to a row. */
public final class FeedTripleCellFactory extends MallCellFactory<InfiniteTripleColumnsHolder.TripleColumnsData> {
    @Override
    public AbsRecyclerViewHolder<InfiniteTripleColumnsHolder.TripleColumnsData> createViewHolder(ViewGroup parent) {
        return new InfiniteTripleColumnsHolder<>(parent, false);
    }
}
