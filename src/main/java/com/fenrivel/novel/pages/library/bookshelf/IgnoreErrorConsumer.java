/*
 * Error handler that discards any Throwable, so a failed stream ends with no log and no state
 * change.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
