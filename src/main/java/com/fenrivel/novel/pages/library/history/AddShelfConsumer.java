/*
 * Handles a throttled tap on a history row's add-to-bookshelf icon. Unavailable books are refused
 * first, then off-shelf books, each with its own toast. A book already on the shelf is left alone,
 * and any other book is shelved through the view holder.
 */
package com.fenrivel.novel.pages.library.history;

import android.widget.ImageView;

import com.fenrivel.novel.R;

import lib.novel.base.util.ToastUtils;
import shared.app.biz.library.data.history.HistoryBookItem;
import lib.novel.app.book.BookUtils;

public final class AddShelfConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final HistoryBookItem boundItem;
    public final HistoryBookItem item;
    public final BookHistoryListAdapter.BookHistoryViewHolder holder;

    public AddShelfConsumer(HistoryBookItem item, BookHistoryListAdapter.BookHistoryViewHolder holder, HistoryBookItem historyBookItem, int i) {
        this.item = item;
        this.holder = holder;
        this.boundItem = historyBookItem;
    }

    @Override
    public final void accept(Object obj) {
        if (BookUtils.isUnavailable(this.boundItem.getBookProgress().status)) {
            ToastUtils.show(R.string.unlaunch_book_exposure_disable);
        } else if (this.item.isOffShelf()) {
            ToastUtils.show(R.string.book_has_off_shelf);
        } else if (!this.boundItem.isInBookshelf()) {
            // Flag and icon change before the request, so later taps skip this branch while it is
            // pending; AddShelfErrorConsumer reverts both on failure.
            this.boundItem.setInBookshelf(true);
            ImageView mAddBookShelf = this.holder.addShelfView;
            mAddBookShelf.setSelected(true);
            ImageView mAddBookShelf2 = this.holder.addShelfView;
            this.holder.addToBookshelf(this.boundItem, mAddBookShelf2);
        }
    }
}
