/*
 * Supplies banner holders to the mall list. Each call builds a new holder for the given parent,
 * and nothing is kept or reused here.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.BannerHolder;

/** Makes the rows of the banner. */
public final class BannerCellFactory extends MallCellFactory<BannerHolder.BannerData> {
    @Override
    public AbsRecyclerViewHolder<BannerHolder.BannerData> createViewHolder(ViewGroup parent) {
        return new BannerHolder(parent);
    }
}
