package com.fenrivel.novel.pages.bookmall;

import io.reactivex.functions.Consumer;

import e0.q;
import e0.w.b.l;

/**
 * Passes "button" to the search handler for taps on the search icon.
 */
public final class ButtonClickConsumer<T> implements Consumer<Object> {
    public final l<String, q> callback;

    public ButtonClickConsumer(l<? super String, q> action) {
        this.callback = (l<String, q>) action;
    }

    @Override
    public final void accept(Object obj) {
        this.callback.invoke("button");
    }
}
