/*
 * A RecyclerView scroll listener tied to one helper and one tab scene. It ignores the drag and
 * fling states and calls onScrollIdle only when scrolling settles.
 */
package com.fenrivel.novel.pages.bookmall;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.rpc.model.TabScene;

import app.novel.main.pages.mall.BookMallHolderReportHelper;

/** Tells the report helper when a tab's list stops scrolling, so it can report what shows. */
public final class BookMallHolderReportHelper$notifyScrollChange$1 extends RecyclerView.OnScrollListener {
    private final BookMallHolderReportHelper helper;
    private final TabScene tabScene;

    public BookMallHolderReportHelper$notifyScrollChange$1(BookMallHolderReportHelper helper, TabScene tabScene) {
        this.helper = helper;
        this.tabScene = tabScene;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The idle state arrives once per settle, so a long fling produces one report rather than
        // one per frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            helper.onScrollIdle(tabScene);
        }
    }
}
