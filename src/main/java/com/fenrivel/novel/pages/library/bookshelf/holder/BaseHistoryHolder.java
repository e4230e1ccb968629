package com.fenrivel.novel.pages.library.bookshelf.holder;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import lib.app.novel.pages.library.bookshelf.model.HistoryItem;

/**
 * Shared base for bookshelf history rows. It is constructed with a null argument to the base
 * holder.
 */
public class BaseHistoryHolder<T extends HistoryItem> extends AbsRecyclerViewHolder<T> {
    protected BaseHistoryHolder() {
        super(null);
    }
}
