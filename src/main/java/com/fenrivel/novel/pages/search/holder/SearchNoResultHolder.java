/*
 * Shows the search no-result message, choosing between two strings by the page recorder's
 * "update_status" parameter.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.baselib.report.PageRecorder;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.biz.util.BookMallAnimUtils;

import java.io.Serializable;
import java.util.Objects;

import kotlin.Lazy;

/**
 * 搜索无结果的holder
 */
public final class SearchNoResultHolder extends BaseSearchHolder<SearchNoResultHolder.NoResultData> {

    public final Lazy messageView$delegate;

    public SearchNoResultHolder(ViewGroup viewGroup) {
        super(2131558656, viewGroup);
        // The message view is found on first use instead of at construction.
        messageView$delegate = BookMallAnimUtils.lazy(() -> (TextView) itemView.findViewById(2131364602));
    }

    @Override
    public void bind(SearchNoResultHolder.NoResultData data, int position) {
        super.bind(data, position);
        TextView messageView = (TextView) this.messageView$delegate.getValue();
        Context context = this.getContext();
        PageRecorder recorder = this.getRecorder();
        Serializable status = recorder.params.get("update_status");
        // A status that is present and not "all" selects the first string; a missing status, or
        // one equal to "all", selects the second.
        messageView.setText(context.getString(status != null && !Objects.equals(status, "all") ? 2131887957
                : 2131889528));
    }

    public static final class NoResultData extends BookMallData {
        public NoResultData() {
            // Passes a null cell, so this data carries no server content.
            super(null);
        }
    }
}
