/*
 * Error handler for the server bookshelf fetch that passes only the Throwable's message to the
 * log, not the Throwable itself.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import io.reactivex.functions.Consumer;

import lib.novel.base.log.Logger;
public final class LogErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Logger.e("BookShelfViewModel", it.getMessage(), new Object[0]);
    }
}
