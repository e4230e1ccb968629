/*
 * Lets Java code build a kotlin.Lazy through LazyKt.lazy, whose default synchronized mode runs the
 * initializer once, on first access.
 */
package app.novel.main.common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy values for Java callers. */
public final class LazyHelper {
    private LazyHelper() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
