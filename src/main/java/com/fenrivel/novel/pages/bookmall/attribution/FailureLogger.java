/*
 * Logs the message of an error from the attributed-book load as a warning under the dispatcher's
 * tag; INSTANCE serves as that subscription's error handler.
 */
package com.fenrivel.novel.pages.bookmall.attribution;

import lib.novel.base.log.Logger;
import io.reactivex.functions.Consumer;

public final class FailureLogger<T> implements Consumer<Throwable> {

    public static final FailureLogger INSTANCE = new FailureLogger<>();

    @Override
    public final void accept(Throwable th) {
        Logger.w("AttributionDispatcher", "get ug book cell model failed: " + th.getMessage(), new Object[0]);
    }
}
