/*
 * Java-callable form of Kotlin's lazy: the initializer runs once, on the first getValue, in the
 * default synchronized mode, and its result is reused after that.
 */
package shared.app.novel.bookmall;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Helpers the compiled code inlines. */
public final class BookMallAnimUtils {
    private BookMallAnimUtils() {
    }

    /** Kotlin's lazy { } */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
