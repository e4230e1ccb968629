/*
 * Builds grid holders for ranking cell data with the column count fixed at 4. Each call returns a
 * new holder for the given parent.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.GridFourColumnHolder;

/** Makes the rows of the four-column grid of a ranking. */
public final class ShelfCellFactory extends MallCellFactory<GridFourColumnHolder.RankingCellData> {
    @Override
    public AbsRecyclerViewHolder<GridFourColumnHolder.RankingCellData> createViewHolder(ViewGroup parent) {
        return new GridFourColumnHolder<>(parent, 4);
    }
}
