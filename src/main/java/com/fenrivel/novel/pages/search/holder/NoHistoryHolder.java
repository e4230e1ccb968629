/*
 * Search-list holder for the empty-history row. It reuses the search history item layout and, on
 * every bind, shrinks its spacer view to zero height.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.View;
import android.view.ViewGroup;

import lib.novel.base.util.Logger;
import app.core.novel.bookmall.model.cell.BookMallData;

import com.fenrivel.novel.R;

public final class NoHistoryHolder extends BaseSearchHolder<NoHistoryHolder.NoHistoryData> {

    /**
     * Field initializers run after the superclass constructor returns, so itemView is usable here.
     * The result may be null.
     */
    public final View spacerView = this.itemView.findViewById(R.id.space_view);

    public NoHistoryHolder(ViewGroup parent) {
        super(R.layout.item_search_history, parent);
    }

    @Override
    public void bind(NoHistoryData data, int position) {
        super.bind(data, position);
        try {
            View spacer = this.spacerView;
            ViewGroup.LayoutParams layoutParams = spacer != null ? spacer.getLayoutParams() : null;

            // Height changes only when the params are MarginLayoutParams. A null spacer or other
            // params leave the row as is, and any exception is just logged.
            ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginParams != null) {
                marginParams.height = 0;
                spacerView.setLayoutParams(marginParams);
            }
        } catch (Exception e) {
            Logger.e("NoHistoryHolder", "setMargin: ");
        }
    }

    public static final class NoHistoryData extends BookMallData {

        protected NoHistoryData() {
            super(null);
        }
    }
}
