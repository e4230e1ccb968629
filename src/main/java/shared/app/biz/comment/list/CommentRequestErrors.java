/*
 * Writes one error log line for any failed comment request under the repository's tag, through a
 * single shared consumer instance.
 */
package shared.app.biz.comment.list;

import io.reactivex.functions.Consumer;
import lib.novel.base.log.Logger;

/** Logs a failed comment request; the page keeps what it shows. */
public final class CommentRequestErrors implements Consumer<Throwable> {
    public static final CommentRequestErrors INSTANCE = new CommentRequestErrors();

    private CommentRequestErrors() {
    }

    @Override
    public void accept(Throwable error) {
        // The throwable is joined into the message as text, so the log gets its class and message
        // but no stack trace.
        Logger.e(CommentRepository.TAG, "comment request failed: " + error);
    }
}
