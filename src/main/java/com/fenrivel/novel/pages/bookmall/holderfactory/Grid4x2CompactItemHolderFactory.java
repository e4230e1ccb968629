/*
 * Builds the holders for four-column grid items in the book mall. Each holder is a
 * GridFourColumnHolder given 4 as its second argument, and its row is made focusable for both key
 * navigation and touch mode.
 */
package com.fenrivel.novel.pages.bookmall.holderfactory;

import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.bookmall.holder.GridFourColumnHolder;

import shared.novel.base.adapter.recycler.HolderFactory;

public final class Grid4x2CompactItemHolderFactory extends HolderFactory<GridFourColumnHolder.ItemModel> {
    @Override
    public AbsRecyclerViewHolder<GridFourColumnHolder.ItemModel> createHolder(ViewGroup viewGroup) {
        return new GridFourColumnHolder<GridFourColumnHolder.ItemModel>(viewGroup, 4) {
            {
                View view = this.itemView;
                view.setFocusable(true);
                View view2 = this.itemView;
                view2.setFocusableInTouchMode(true);
            }
        };
    }
}
