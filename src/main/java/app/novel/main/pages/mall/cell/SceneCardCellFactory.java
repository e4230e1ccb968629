/*
 * Builds endless-feed header holders bound to a tab.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.rpc.model.TabScene;

/** Makes the rows of the header of a tab's endless feed. */
public final class SceneCardCellFactory extends MallCellFactory<InfiniteHeaderHolder.InfiniteHeaderData> {
    /**
     * Fixed at construction and passed unchanged to every holder this factory makes, so one
     * factory always serves one tab and never switches scene.
     */
    private final TabScene tabScene;

    public SceneCardCellFactory(TabScene tabScene) {
        this.tabScene = tabScene;
    }

    @Override
    public AbsRecyclerViewHolder<InfiniteHeaderHolder.InfiniteHeaderData> createViewHolder(ViewGroup parent) {
        return new InfiniteHeaderHolder<>(parent, tabScene);
    }
}
