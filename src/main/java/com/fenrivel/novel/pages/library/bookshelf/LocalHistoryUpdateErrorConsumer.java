/*
 * Logs a failed write of local reading history, with the error message, under the
 * BookShelfViewModel tag; the failure goes no further than the log.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import io.reactivex.functions.Consumer;

import lib.novel.base.log.Logger;
public final class LocalHistoryUpdateErrorConsumer<T> implements Consumer<Throwable> {

    public static final LocalHistoryUpdateErrorConsumer INSTANCE = new LocalHistoryUpdateErrorConsumer();

    @Override
    public final void accept(Throwable it) {

        String msg = "updateLocalHistory failed: " + it.getMessage();
        Logger.e("BookShelfViewModel", msg, new Object[0]);
    }
}
