/*
 * Error handler that logs a failed task fetch's message under the card's log tag; taskDoneEvent
 * uses it, so failures there are only logged.
 */
package com.fenrivel.novel.feature.ug.view;

import io.reactivex.functions.Consumer;

import lib.novel.base.log.Logger;

public final class ErrorConsumer<T> implements Consumer<T> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object error) {
        // The argument is cast, so anything that is not a Throwable would throw here.
        Throwable throwable = (Throwable) error;
        Logger.error("DoubleRewardCardView", "get double reward task error, msg= %s", throwable == null ? null : throwable.getMessage());
    }
}
