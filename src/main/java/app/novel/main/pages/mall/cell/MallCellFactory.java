/*
 * Shared base of the mall cell factories. It binds each factory to one data type through its type
 * argument.
 */
package app.novel.main.pages.mall.cell;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import shared.novel.base.adapter.recycler.HolderFactory;

/**
 * Makes the rows of one kind of mall cell. The data class is the factory's type argument, which
 * the tab reads when it registers the factory.
 */
public abstract class MallCellFactory<T> implements HolderFactory<T> {
    /**
     * The method is declared again as abstract, so every subclass must supply its own holder.
     */
    @Override
    public abstract AbsRecyclerViewHolder<T> createViewHolder(ViewGroup parent);
}
