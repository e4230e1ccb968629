/*
 * Clears SearchRepository's front page cache each time it is subscribed, then emits one TRUE and
 * completes. That Boolean is the first input FrontPageZipper takes.
 */
package h.g0.b.d0.l.j0;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Drops the front page got before, so the default page is built from fresh data. */
public final class ClearCacheEmitter implements ObservableOnSubscribe<Boolean> {
    public static final ClearCacheEmitter INSTANCE = new ClearCacheEmitter();

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        SearchRepository.getInstance().clearCache();
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }
}
