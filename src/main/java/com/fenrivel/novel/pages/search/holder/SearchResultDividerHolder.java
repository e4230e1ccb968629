/*
 * Supplies the search-results divider: a holder that inflates one of two divider layouts, and two
 * data items that carry no payload. isEmpty selects search_empty_divider_item over
 * search_divider_item, and the second constructor lets a defaults mask force the plain layout.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.ViewGroup;

import app.core.novel.bookmall.model.cell.BookMallData;

import com.fenrivel.novel.R;

/**
 * 搜索结果页分割线
 */
public final class SearchResultDividerHolder<T extends BookMallData>
        extends BaseSearchHolder<T> {

    public SearchResultDividerHolder(ViewGroup parent, boolean isEmpty) {
        super(isEmpty ? R.layout.search_empty_divider_item
                : R.layout.search_divider_item, parent);
    }

    // A set bit 2 in the mask means isEmpty falls back to its default, false.
    public SearchResultDividerHolder(ViewGroup parent, boolean isEmpty, int defaultsMask) {
        // For example, mask 2 or 3 with isEmpty true still inflates search_divider_item, while
        // mask 0 or 1 passes isEmpty through unchanged.
        super(((defaultsMask & 2) != 0 ? false : isEmpty) ? R.layout.search_empty_divider_item
                : R.layout.search_divider_item, parent);
    }

    /**
     * 搜索结果页分割线item
     */
    public static final class DividerItem extends BookMallData {
        public DividerItem() {
            super(null);
        }
    }

    /**
     * 搜索无结果分割线item
     */
    public static final class EmptyDividerItem extends BookMallData {
        public EmptyDividerItem() {
            super(null);
        }
    }
}
