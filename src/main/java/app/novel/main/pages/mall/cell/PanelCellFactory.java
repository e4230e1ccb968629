/*
 * Builds grid holders for the latest-cell data with the column count fixed at 4. Each call returns
 * a new holder for the given parent.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.GridFourColumnHolder;

/** Makes the rows of the four-column grid of the latest books. */
public final class PanelCellFactory extends MallCellFactory<GridFourColumnHolder.LatestCellData> {
    @Override
    public AbsRecyclerViewHolder<GridFourColumnHolder.LatestCellData> createViewHolder(ViewGroup parent) {
        return new GridFourColumnHolder<>(parent, 4);
    }
}
