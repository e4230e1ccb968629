/*
 * Supplies genre list holders for genre cell data. Each call builds a new holder for the given
 * parent, and nothing is cached here.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.GenreListHolder;

/** Makes the rows of the genre list. */
public final class TopicCellFactory extends MallCellFactory<GenreListHolder.GenreCellData> {
    @Override
    public AbsRecyclerViewHolder<GenreListHolder.GenreCellData> createViewHolder(ViewGroup parent) {
        return new GenreListHolder(parent);
    }
}
