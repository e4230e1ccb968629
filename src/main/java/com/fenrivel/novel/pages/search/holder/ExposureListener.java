/*
 * Reports the first time a search-row item is actually drawn on screen. bindPreDrawListener
 * installs it. On each pre-draw it checks that the view is still bound to its position and the
 * data is not yet exposed. Once the view is visible, it sends the report that matches the data
 * type (book, hot word, ranked hot word or suggestion), marks the data exposed and removes itself.
 * It shares two pieces of state with the holder: the position tag on the view and the hasExposed
 * flag on the data.
 */
package com.fenrivel.novel.pages.search.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenrivel.novel.R;
import com.fenrivel.novel.rpc.model.SearchInfo;
import com.fenrivel.novel.rpc.model.WordType;

import app.common.view.ext.ViewUtils;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.novel.main.pages.report.search.args.TagSpanBuilder;
import app.core.novel.bookmall.model.book.BookBase;
import shared.core.biz.mall.model.book.BookInfo;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.pages.search.SearchReporter;
import app.core.novel.pages.search.sug.data.SugData;

public final class ExposureListener implements ViewTreeObserver.OnPreDrawListener {
    final TagSpanBuilder categoryModule;
    final String inputQuery;
    BookMallData cell;
    BaseSearchHolder holder;
    BookBase data;
    int position;
    View view;

    public ExposureListener(View view, int position, BookBase data, BaseSearchHolder holder, BookMallData cell, String inputQuery, TagSpanBuilder categoryModule) {
        this.view = view;
        this.position = position;
        this.data = data;
        this.holder = holder;
        this.cell = cell;
        this.inputQuery = inputQuery;
        this.categoryModule = categoryModule;
    }

    @Override
    public boolean onPreDraw() {
        final Object tag = view.getTag(R.id.tag_pre_draw_listener_position);
        final Integer holderNowPosition = tag instanceof Integer ? (Integer) tag : null;
        // A missing tag, a tag that differs from this listener's position (for example, created
        // for 2 while the view is now bound to 5), or already-exposed data means the listener is
        // stale, so it removes itself without reporting.
        if (holderNowPosition == null || holderNowPosition != position || data.hasExposed) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        final Rect rect = new Rect();
        // getGlobalVisibleRect is false when no part of the view is visible on screen.
        final boolean isVisibleToUser = view.getGlobalVisibleRect(rect);
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A view at (0, 0) is treated as not yet laid out
        final boolean isCoordinateOrigin = (location[0] == 0 && location[1] == 0);
        // When the view is not yet visible, the listener stays in place and checks again on the
        // next pre-draw.
        if (isVisibleToUser && !isCoordinateOrigin) {
            SearchReporter reporter = SearchReporter.INSTANCE;
            if (data instanceof BookInfo) {
                reporter.reportBookShow((BookInfo) data, inputQuery, position, cell, holder.getRecorder(), categoryModule);
            } else if (data instanceof HotTrendingHolder.HotWordData) {
                reporter.reportHotWordShow(((HotTrendingHolder.HotWordData) data).getHotSearchData(), position, 1, holder.getRecorder());
            } else if (data instanceof SearchHotRankHolder.HotWordItem) {
                SearchHotRankHolder.HotWordItem rankData = (SearchHotRankHolder.HotWordItem) data;
                reporter.reportHotWordShow(rankData.word, position, rankData.type, holder.getRecorder());
            } else if (data instanceof SugData) {
                SugData sugData = (SugData) data;
                String sugQuery = sugData.query;
                SearchInfo searchInfo = sugData.searchInfo;
                EventParams eventParams = ViewUtils.toEventParams(holder.getRecorder(), "tab_name", "position",
                        "subtab_name", "filter_name", "update_status", "pattern", "click_area", "history_rank");
                eventParams.put("input_query", inputQuery);
                eventParams.put("sug_query", sugQuery);
                // Suggestion ranks are reported 1-based, so position 0 is sent as 1.
                eventParams.put("rank", position + 1);
                if (searchInfo != null) {
                    eventParams.put("search_source_id", searchInfo.searchSourceId);
                    WordType wordType = searchInfo.wordType;
                    // The suggestion type is sent as the word type's integer value, or null when
                    // the search info has none; with no search info, neither field is added.
                    eventParams.put("sug_type", wordType != null ? Integer.valueOf(wordType.getValue()) : null);
                }
                EventReporter.report("show_search_sug", eventParams);
            }
            // The data is marked even when it matches none of the four types, so such data is
            // dropped without a report.
            data.hasExposed = true;
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Always returns true, so the current frame is never cancelled.
        return true;
    }
}
