/*
 * getValue holds the object's lock, so concurrent first reads still run the maker only once.
 */
package support;

import kotlin.jvm.functions.Function0;

/** A value made once, on first read; the maker is dropped then so it holds nothing more. */
public final class LazyValue<T> {
    private Function0<? extends T> initializer;
    private T value;

    LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    public synchronized T getValue() {
        if (initializer != null) {
            // A maker that throws stays set and is retried on the next read. A null result is kept
            // and never remade.
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
