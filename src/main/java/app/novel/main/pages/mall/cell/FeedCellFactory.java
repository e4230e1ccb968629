/*
 * Builds one endless-feed holder per call for the given parent. The holder's type argument is
 * inferred from the factory's data type, and nothing is kept between calls.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookData;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteBookHolder;

/** Makes the rows of the endless feed: a book each. */
public final class FeedCellFactory extends MallCellFactory<InfiniteBookData> {
    @Override
    public AbsRecyclerViewHolder<InfiniteBookData> createViewHolder(ViewGroup parent) {
        return new InfiniteBookHolder<>(parent);
    }
}
