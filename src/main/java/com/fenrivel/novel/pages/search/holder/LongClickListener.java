/*
 * Handles a long press on one book of a search row. bindItemClick attaches it with the book's
 * position. It first reports a "long_press" click with the book id and rank. It then asks the
 * holder, through onItemLongPress, whether to take the press for a dislike, passing a
 * DislikeCallback that reports the chosen reason. The holder's answer is returned to Android as
 * whether the press was consumed.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.View;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.core.biz.mall.model.book.BookInfo;
import app.core.novel.bookmall.model.cell.BookMallData;

public final class LongClickListener implements View.OnLongClickListener {
    BookMallData cell;
    BaseSearchHolder holder;
    int position;
    BookInfo bookInfo;

    public LongClickListener(BookMallData cell, BaseSearchHolder holder, BookInfo bookInfo, int position) {
        this.cell = cell;
        this.holder = holder;
        this.bookInfo = bookInfo;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View it) {
        cell.getCellEngName();
        String cell_type = holder.getSearchType();
        String press_book_id = bookInfo.bookId;
        // The rank is reported as bound, so a book bound at position 3 is sent as 3.
        int press_book_rank = position;
        EventParams eventParams = new EventParams();
        eventParams.putString("module_name", "search_result");
        eventParams.putString("type", cell_type);
        eventParams.putString("click_type", "long_press");
        eventParams.putString("page_type", "home_page");
        eventParams.putString("press_book_id", press_book_id);
        eventParams.put("press_book_rank", press_book_rank);
        EventReporter.report("click_search_result", eventParams);
        // The holder receives position minus one (3 becomes 2), while the DislikeCallback keeps
        // the unchanged position for its own report.
        return holder.onItemLongPress(it, bookInfo, cell, position - 1,
                new DislikeCallback(cell, bookInfo, position,holder));
    }
}
