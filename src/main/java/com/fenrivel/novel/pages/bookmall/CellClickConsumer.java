/*
 * Turns each click emitted by an Rx stream into a call of the search bar action with the type
 * "cell", whatever item was emitted.
 */
package com.fenrivel.novel.pages.bookmall;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CellClickConsumer<T> implements Consumer<Object> {
    public final Function1<String, Unit> callback;

    public CellClickConsumer(Function1<? super String, Unit> action) {
        this.callback = (Function1<String, Unit>) action;
    }

    @Override
    public final void accept(Object obj) {
        // The type string identifies the clicked view in the click report.
        this.callback.invoke("cell");
    }
}
