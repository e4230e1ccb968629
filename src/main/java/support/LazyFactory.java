/*
 * Gives Java callers a LazyValue; each call returns a new, separate holder.
 */
package support;

import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    /** A lazy value that lets go of its maker once the value is made. */
    public static <T> LazyValue<T> lazyDontLeakRef(Function0<? extends T> initializer) {
        return new LazyValue<>(initializer);
    }
}
