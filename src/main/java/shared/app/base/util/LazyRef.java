/*
 * Passes the maker to the common LazyRef, which runs it on first read; this class only gives it a
 * type in this package.
 */
package shared.app.base.util;

import kotlin.jvm.functions.Function0;

/** A delegated property made once, on first read; see common.base.core.util.LazyRef. */
public final class LazyRef<T> extends common.base.core.util.LazyRef<T> {
    public LazyRef(Function0<? extends T> maker) {
        super(maker);
    }
}
