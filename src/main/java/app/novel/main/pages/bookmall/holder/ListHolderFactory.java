/*
 * Header-row factory for a tab's endless feed. It gives its base class the InfiniteHeaderData
 * class and a builder that makes an InfiniteHeaderHolder in the given parent, with the captured
 * tab scene.
 */
package app.novel.main.pages.bookmall.holder;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.rpc.model.TabScene;

import app.novel.base.adapter.factory.TypedHolderFactory;

/** Makes the header rows of a tab's endless feed, for the tab's scene. */
public final class ListHolderFactory extends TypedHolderFactory<InfiniteHeaderHolder.InfiniteHeaderData> {
    public ListHolderFactory(TabScene tabScene) {
        super(InfiniteHeaderHolder.InfiniteHeaderData.class, parent -> new InfiniteHeaderHolder<>((ViewGroup) parent, tabScene));
    }

    @Override
    public AbsRecyclerViewHolder<InfiniteHeaderHolder.InfiniteHeaderData> createViewHolder(ViewGroup parent) {
        // Returns whatever the base factory builds; the builder passed to super holds tabScene.
        return super.createViewHolder(parent);
    }
}
