package com.fenrivel.novel.pages.library.history;

import android.widget.ImageView;

import com.fenrivel.novel.R;

import core.framework.base.util.ToastUtils;
import core.framework.feature.page.library.history.HistoryBookItem;
import core.framework.feature.util.BookUtils;

/**
 * Handles a throttled tap on the add icon; unavailable and off-shelf books only get a toast, and a
 * book already on the shelf is ignored.
 */
public final class AddShelfConsumer<T> implements f.a.z.e_2<Object> {
    public final HistoryBookItem boundItem;
    public final HistoryBookItem item;
    public final BookHistoryListAdapter.BookHistoryViewHolder holder;

    /**
     * The int argument is not stored.
     */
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
            // State flips before the request so the icon updates at once and a repeat tap returns
            // early.
            this.boundItem.setInBookshelf(true);
            ImageView mAddBookShelf = this.holder.addShelfView;
            mAddBookShelf.setSelected(true);
            ImageView mAddBookShelf2 = this.holder.addShelfView;
            this.holder.addToBookshelf(this.boundItem, mAddBookShelf2);
        }
    }
}
