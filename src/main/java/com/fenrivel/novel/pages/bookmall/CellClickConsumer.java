package com.fenrivel.novel.pages.bookmall;

import io.reactivex.functions.Consumer;

import e0.q;
import e0.w.b.l;

/**
 * Passes "cell" to the search handler for taps on the search bar container.
 */
public final class CellClickConsumer<T> implements Consumer<Object> {
    public final l<String, q> callback;

    public CellClickConsumer(l<? super String, q> action) {
        this.callback = (l<String, q>) action;
    }

    @Override
    public final void accept(Object obj) {
        this.callback.invoke("cell");
    }
}
