/*
 * Handles a failed add-to-bookshelf request by undoing the change made on tap: it deselects the
 * icon and clears the item's shelf flag, then shows a failure toast and logs the error message.
 */
package com.fenrivel.novel.pages.library.history;

import android.view.View;

import com.fenrivel.novel.R;

import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;
import shared.app.biz.library.data.history.HistoryBookItem;

public final class AddShelfErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final View view;
    public final HistoryBookItem item;

    public AddShelfErrorConsumer(View view, HistoryBookItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.view.setSelected(false);
        this.item.setInBookshelf(false);
        ToastUtils.show(R.string.add_failed);
        Logger.error("add bookshelf fail:" + throwable.getMessage());
    }
}
