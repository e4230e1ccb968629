/*
 * A static wrapper that lets Java callers use Kotlin's LazyKt.lazy. Its default mode is
 * synchronized, and the initializer runs once, on the first read of value.
 */
package app.core.biz.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy, as the rewards code calls it. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
