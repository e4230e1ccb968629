package com.fenrivel.novel.pages.library.bookshelf.holder;

import lib.app.novel.pages.library.bookshelf.listener.SeeAllClickListener;
import lib.app.novel.pages.library.bookshelf.model.SeeAllHistoryItem;

public final class SeeAllHistoryHolder extends BaseHistoryHolder {
    @Override
    public void onBind(Object o, int i) {
        SeeAllHistoryItem item = (SeeAllHistoryItem) o;
        // A new listener is set on every bind, so clicks report the current position and item.
        itemView.setOnClickListener(new SeeAllClickListener(this, i, item));
    }
}
