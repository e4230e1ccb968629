/*
 * Error end of the suggestion fetch: a stateless singleton that only logs, so the rows posted last
 * stay on show.
 */
package h.g0.b.d0.l;

import io.reactivex.functions.Consumer;
import lib.novel.base.util.AppLogger;

/** Suggestions that could not be had leave the list as it is. */
public final class SuggestErrorHandler implements Consumer<Throwable> {
    public static final SuggestErrorHandler INSTANCE = new SuggestErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        AppLogger.e("SearchFragment", "load suggestions failed", throwable);
    }
}
