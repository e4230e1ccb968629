/*
 * Builds grid holders for grid book cells with the column count fixed at 4. Each call returns a
 * new holder for the given parent.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.GridFourColumnHolder;

/** Makes the rows of the four-column book grid. */
public final class TileCellFactory extends MallCellFactory<GridFourColumnHolder.GridBookCellData> {
    @Override
    public AbsRecyclerViewHolder<GridFourColumnHolder.GridBookCellData> createViewHolder(ViewGroup parent) {
        return new GridFourColumnHolder<>(parent, 4);
    }
}
