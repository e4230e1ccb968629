/*
 * Builds double-column endless-feed holders for the given parent. Both constructor flags are
 * always false here, so every holder this factory makes is configured the same way.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteDoubleColumnsHolder;

/** Makes the rows of the endless feed whose style shows two books to a row. */
public final class FeedDoubleCellFactory extends MallCellFactory<InfiniteDoubleColumnsHolder.DoubleColumnsData> {
    @Override
    public AbsRecyclerViewHolder<InfiniteDoubleColumnsHolder.DoubleColumnsData> createViewHolder(ViewGroup parent) {
        return new InfiniteDoubleColumnsHolder(parent, false, false);
    }
}
