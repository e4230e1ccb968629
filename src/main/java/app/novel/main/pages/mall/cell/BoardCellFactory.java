/*
 * Supplies ranking holders to the mall list. Each call builds a new holder for the given parent,
 * and nothing is kept here.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.rank.RankHolder;

/** Makes the rows of the ranking lists. */
public final class BoardCellFactory extends MallCellFactory<RankHolder.RankCellData> {
    @Override
    public AbsRecyclerViewHolder<RankHolder.RankCellData> createViewHolder(ViewGroup parent) {
        return new RankHolder(parent);
    }
}
