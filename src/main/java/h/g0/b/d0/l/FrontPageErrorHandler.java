/*
 * Shared error end of the default page load. It keeps no fields, so one instance serves every
 * subscription.
 */
package h.g0.b.d0.l;

import io.reactivex.functions.Consumer;
import lib.novel.base.util.AppLogger;

/** A default page that could not be built is only logged: the page keeps what it shows. */
public final class FrontPageErrorHandler implements Consumer<Throwable> {
    public static final FrontPageErrorHandler INSTANCE = new FrontPageErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        AppLogger.e("SearchFragment", "load front page failed", throwable);
    }
}
