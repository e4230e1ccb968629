/*
 * Holder for the see-all entry in bookshelf history. Each bind installs a new SeeAllClickListener
 * that carries this holder, the bound position and the HistoryMoreModel.
 */
package com.fenrivel.novel.pages.library.bookshelf.holder;

import android.view.View;

import lib.app.novel.pages.library.bookshelf.listener.SeeAllClickListener;
import lib.novel.app.pages.library.bookshelf.model.HistoryMoreModel;

public final class SeeAllHistoryHolder extends BaseHistoryHolder {
    public SeeAllHistoryHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Object o, int i) {
        HistoryMoreModel item = (HistoryMoreModel) o;
        // The listener is replaced on every bind, so a recycled view always carries its current
        // position and model.
        itemView.setOnClickListener(new SeeAllClickListener(this, i, item));
    }
}
