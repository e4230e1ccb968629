/*
 * Builds horizontal list holders for horizontal list data. Each call returns a new holder for the
 * given parent, and no holder is cached here.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.HorizonListItemHolder;

/** Makes the rows of the horizontal book list. */
public final class RailCellFactory extends MallCellFactory<HorizonListItemHolder.HorizonListItemData> {
    @Override
    public AbsRecyclerViewHolder<HorizonListItemHolder.HorizonListItemData> createViewHolder(ViewGroup parent) {
        return new HorizonListItemHolder(parent);
    }
}
