package com.fenrivel.novel.pages.library.bookshelf.holder;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import android.view.View;

import lib.novel.app.pages.library.bookshelf.model.BaseHistoryModel;

/**
 * Shared base for bookshelf history rows. A row passes its item view; the no-argument constructor
 * gives the base holder none, which it refuses.
 */
public class BaseHistoryHolder<T extends BaseHistoryModel> extends AbsRecyclerViewHolder<T> {
    protected BaseHistoryHolder() {
        super(null);
    }

    protected BaseHistoryHolder(View itemView) {
        super(itemView);
    }

    /** Told which strip entry was tapped. */
    public interface Listener {
        <M extends BaseHistoryModel> void onItemClick(int position, M item);
    }
}
