/*
 * createLazy wraps Kotlin's lazy, whose default mode runs the initializer once, synchronized, on
 * first access.
 */
package common.app.novel.anim;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Helpers of the short series feed. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
