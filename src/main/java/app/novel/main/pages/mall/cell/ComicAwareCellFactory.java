/*
 * Picks the grid's column count from a flag fixed at construction.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.GridFourColumnHolder;

/** Makes the rows of the book grid, three columns of comics or four of novels. */
public final class ComicAwareCellFactory extends MallCellFactory<GridFourColumnHolder.GridBookCellData> {
    private final boolean isComic;

    public ComicAwareCellFactory(boolean isComic) {
        this.isComic = isComic;
    }

    @Override
    public AbsRecyclerViewHolder<GridFourColumnHolder.GridBookCellData> createViewHolder(ViewGroup parent) {
        // Worked example: a factory built with true makes 3-column holders, and one built with
        // false makes 4-column holders.
        return new GridFourColumnHolder<>(parent, isComic ? 3 : 4);
    }
}
