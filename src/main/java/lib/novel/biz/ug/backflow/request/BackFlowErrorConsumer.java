/*
 * A shared error handler for the back flow request chain. It writes the error's text as a warning
 * and consumes it, so the failure ends the chain quietly.
 */
package lib.novel.biz.ug.backflow.request;

import io.reactivex.functions.Consumer;

import lib.novel.base.util.AppLogger;

/** A failed back flow request only logs; it is not retried the same day. */
public final class BackFlowErrorConsumer implements Consumer<Throwable> {
    public static final BackFlowErrorConsumer INSTANCE = new BackFlowErrorConsumer();

    @Override
    public void accept(Throwable error) {
        AppLogger.warn("BackFlowHelper", "request back flow plan failed: " + error);
    }
}
