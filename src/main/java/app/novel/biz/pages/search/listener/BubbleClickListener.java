/*
 * Opens a history bubble's book when tapped. It keeps the view holder, item and position it was
 * bound with, so the click can build its page recorder.
 */
package app.novel.biz.pages.search.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;

import app.novel.biz.pages.search.item.BubbleItem;
import app.novel.biz.pages.search.report.BookReportHelper;
import shared.core.biz.mall.model.book.BookInfo;

/** A click on the history card's book bubble opens the book. */
public final class BubbleClickListener implements View.OnClickListener {
    public final HistoryHolder.HistoryListAdapter.HistoryBubbleViewHolder viewHolder;
    public final BookInfo bookInfo;
    public final HistoryHolder holder;
    public final int position;
    public final BubbleItem item;

    public BubbleClickListener(HistoryHolder.HistoryListAdapter.HistoryBubbleViewHolder viewHolder, BookInfo bookInfo,
            HistoryHolder holder, int position, BubbleItem item) {
        this.viewHolder = viewHolder;
        this.bookInfo = bookInfo;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // ClickAgent is told of the click before the book opens.
        ClickAgent.onClick(view);
        // The call goes through reportBookClick, which opens the book's detail page with "search"
        // as the source, the position as the index, the book's genre and no list; its boolean
        // answer is dropped.
        BookReportHelper.reportBookClick(BookReportHelper.INSTANCE, view.getContext(), bookInfo.bookId,
                viewHolder.createRecorder(item, position), null, position, 0, false, bookInfo.genre, null, null, false,
                null, null, null, null, null, null, null, 0);
    }
}
