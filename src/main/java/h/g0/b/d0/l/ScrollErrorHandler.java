/*
 * Error end of the scroll word fetch. It only logs, so on failure no value reaches
 * scrollItemLiveData.
 */
package h.g0.b.d0.l;

import io.reactivex.functions.Consumer;
import lib.novel.base.util.AppLogger;

/** Scroll words that could not be had leave the bar's hint as it is. */
public final class ScrollErrorHandler implements Consumer<Throwable> {
    public static final ScrollErrorHandler INSTANCE = new ScrollErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        AppLogger.e("SearchFragment", "fetch scroll words failed", throwable);
    }
}
