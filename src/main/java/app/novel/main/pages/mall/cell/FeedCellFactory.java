package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteHeaderHolder;

/** Makes the rows of the endless feed rows. */
public final class FeedCellFactory extends MallCellFactory<InfiniteHeaderHolder.InfiniteHeaderData> {
    @Override
    public AbsRecyclerViewHolder<InfiniteHeaderHolder.InfiniteHeaderData> createViewHolder(ViewGroup parent) {
        return new InfiniteHeaderHolder<>(parent, com.fenrivel.novel.rpc.model.TabScene.Novel);
    }
}
