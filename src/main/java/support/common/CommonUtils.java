/*
 * Wraps LazyKt.lazy in its default synchronized mode, so Java code gets Kotlin's thread-safe lazy.
 */
package support.common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy for Java callers. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
