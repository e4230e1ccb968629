/*
 * Java-callable pass-through to Kotlin's LazyKt.lazy: the initializer runs on the first getValue,
 * in the default synchronized mode, and its result is kept after that.
 */
package shared.app.core.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Helpers of the rank rows. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
