/*
 * Row holder for a book entry in bookshelf history; binding casts the bound object to
 * HistoryBookModel, so a different model type throws ClassCastException.
 */
package com.fenrivel.novel.pages.library.bookshelf.holder;

import android.view.View;

import lib.novel.app.pages.library.bookshelf.model.HistoryBookModel;

public final class BookHistoryHolder extends BaseHistoryHolder {
    public BookHistoryHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Object o, int i) {
        HistoryBookModel item = (HistoryBookModel) o;
    }
}
