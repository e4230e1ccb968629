/*
 * Holds two static helpers and cannot be instantiated; neither keeps state between calls.
 */
package h.g0.b.d;

import h.g0.b.k0.HistoryManager;
import io.reactivex.Single;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Helpers of the short series rows. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    /** Made on first use. */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        final Lazy<T> lazy = LazyKt.lazy(initializer);
        // Wraps Kotlin's lazy, so the initializer runs at most once, on the first getValue, and
        // isInitialized turns true after that.
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** Whether the series has a deal (a discount badge): it is in the current deal list. */
    public static Single<Boolean> fetchDealStatus(String seriesId) {
        // Nothing runs until subscription. Each subscriber calls hasDeal again, and an exception
        // from it becomes the Single's error.
        return Single.fromCallable(() -> HistoryManager.getService().hasDeal(seriesId));
    }
}
