/*
 * Stateless shared instance. Each failure writes one warning under the MallViewModel tag with the
 * throwable's string form, and the error goes no further.
 */
package lib.novel.biz.pages.bookmall;

import io.reactivex.functions.Consumer;

import lib.novel.base.util.AppLogger;

/** A failed search carousel fetch only logs; the bar keeps its hint. */
public final class SearchScrollErrorConsumer implements Consumer<Throwable> {
    public static final SearchScrollErrorConsumer INSTANCE = new SearchScrollErrorConsumer();

    @Override
    public void accept(Throwable error) {
        AppLogger.warn("MallViewModel", "get search scroll data failed: " + error);
    }
}
