/*
 * Handles a tap on a history row. After passing the click to the ClickAgent instrumentation, it
 * refuses unavailable books and then off-shelf books, each with a toast, and otherwise opens the
 * reader for the book with the row's event parameters. The click event is reported in every case,
 * so blocked taps are counted too.
 */
package com.fenrivel.novel.pages.library.history;

import android.content.Context;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.R;

import lib.novel.base.event.EventParams;
import lib.novel.base.util.ToastUtils;
import shared.app.biz.library.data.history.HistoryBookItem;
import lib.novel.app.router.SmartRouter;
import lib.novel.app.book.BookUtils;

public final class BookItemClickListener implements View.OnClickListener {
    public final HistoryBookItem boundItem;
    public final HistoryBookItem item;
    public final EventParams params;
    public final BookHistoryListAdapter.BookHistoryViewHolder holder;

    /**
     * The adapter passes the same history item as both item and historyBookItem; the off-shelf
     * check reads item, the others read boundItem.
     */
    public BookItemClickListener(HistoryBookItem item, EventParams params, BookHistoryListAdapter.BookHistoryViewHolder holder, HistoryBookItem historyBookItem, int i) {
        this.item = item;
        this.params = params;
        this.holder = holder;
        this.boundItem = historyBookItem;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        if (BookUtils.isUnavailable(this.boundItem.getBookProgress().status)) {
            ToastUtils.show(R.string.unlaunch_book_exposure_disable);
        } else if (this.item.isOffShelf()) {
            ToastUtils.show(R.string.book_has_off_shelf);
        } else {
            Context context = this.holder.getContext();
            String bookId = this.boundItem.getBookProgress().bookId;
            SmartRouter.openReader(context, bookId, this.params);
        }
        this.holder.reportClick(this.params);
    }
}
