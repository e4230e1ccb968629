/*
 * Receives the dislike reason chosen for a book that was long-pressed in a search row and reports
 * it through DislikeReporter. LongClickListener creates it with the cell, book, position and
 * holder it was bound with. It always returns Unit, so the caller gets no result back.
 */
package com.fenrivel.novel.pages.search.holder;

import com.fenrivel.novel.rpc.model.BookDislikeReason;

import app.core.novel.pages.bookmall.DislikeReporter;
import shared.core.biz.mall.model.book.BookInfo;
import app.core.novel.bookmall.model.cell.BookMallData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DislikeCallback extends Lambda implements Function1 {
    int position;
    BaseSearchHolder holder;
    BookMallData cell;
    BookInfo bookInfo;

    public DislikeCallback(BookMallData cell, BookInfo bookInfo, int position, BaseSearchHolder holder) {
        super(1);
        this.cell = cell;
        this.bookInfo = bookInfo;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object o) {
        BookDislikeReason dislikeReason = (BookDislikeReason) o;
        // Reports the position as LongClickListener received it, not the one-lower value that
        // LongClickListener hands to onItemLongPress, together with the holder's search type at
        // the moment of the dislike.
        DislikeReporter.reportDislike(DislikeReporter.INSTANCE, cell.getCellId(), cell.getCellEngName(), false, bookInfo.bookId, position, dislikeReason, holder.getSearchType(), false, 128);

        return Unit.INSTANCE;
    }
}
