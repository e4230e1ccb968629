/*
 * A Kotlin property delegate that computes its value once, on first read, and caches it.
 */
package common.base.core.util;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * A delegated property that asks its maker once, on first read, and keeps the answer (which may
 * be null).
 */
public class LazyRef<T> {
    private Function0<? extends T> maker;
    private T value;

    public LazyRef(Function0<? extends T> maker) {
        this.maker = maker;
    }

    /**
     * The maker is cleared after its first call, so even a null result stays cached and is never
     * recomputed; synchronized, so two threads reading first still call it once.
     */
    public synchronized T getValue(KProperty<?> property) {
        if (maker != null) {
            value = maker.invoke();
            maker = null;
        }
        return value;
    }
}
