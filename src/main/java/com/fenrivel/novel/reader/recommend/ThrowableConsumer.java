/*
 * Error handlers that swallow the throwable from the refreshState queries, so a failed membership
 * or push lookup leaves the views as they were. The two shared instances differ only in kind, and
 * both kinds do nothing.
 */
package com.fenrivel.novel.reader.recommend;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer<T> implements Consumer {
    /**
     * Passed for the bookshelf-membership query.
     */
    public static final ThrowableConsumer ignoreTarget = new ThrowableConsumer<>(0);
    /**
     * Passed for the special-push query; that chain's doFinally still re-enables the update-alerts
     * button after an error.
     */
    public static final ThrowableConsumer ignoreTargetAlt = new ThrowableConsumer<>(1);
    public final int kind;

    public ThrowableConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object t2) {
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) t2;
                return;
            case 1:
                Throwable throwable2 = (Throwable) t2;
                return;
            default:
                throw null;
        }
    }
}
