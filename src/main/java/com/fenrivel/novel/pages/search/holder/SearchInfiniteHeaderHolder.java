/*
 * Shows the title row of the infinite search list: the constructor inflates a small or regular
 * layout and finds the title once, and bind sets it to the cell name.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.novel.rpc.model.CellViewData;

import app.core.feature.mall.ui.card.model.BookCardItem;

/**
 * 搜索页无限列表的标题 holder
 */
public final class SearchInfiniteHeaderHolder<T extends BookCardItem> extends BaseSearchHolder<T> {
    public final TextView titleView;

    public SearchInfiniteHeaderHolder(ViewGroup group, boolean useSmallStyle) {
        super(useSmallStyle ? 2131558659 : 2131558658, group);
        titleView = (TextView) this.itemView.findViewById(2131362623);
    }

    @Override
    public void bind(T data, int position) {
        super.bind(data, position);
        this.titleView.setText(data.getCellName());
    }

    /**
     * Both data classes only wrap a cell, so each can be handled as its own type.
     */
    public static final class HeaderCellAltData extends BookCardItem {
        public HeaderCellAltData(CellViewData cell) {
            super(cell);
        }
    }

    public static final class HeaderCellData extends BookCardItem {
        public HeaderCellData(CellViewData cell) {
            super(cell);
        }
    }
}
