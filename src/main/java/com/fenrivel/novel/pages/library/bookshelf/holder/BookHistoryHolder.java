package com.fenrivel.novel.pages.library.bookshelf.holder;

import lib.app.novel.pages.library.bookshelf.model.BookHistoryItem;

public final class BookHistoryHolder extends BaseHistoryHolder {
    @Override
    public void onBind(Object o, int i) {
        // The cast throws ClassCastException if a different item type is bound.
        BookHistoryItem item = (BookHistoryItem) o;
    }
}
