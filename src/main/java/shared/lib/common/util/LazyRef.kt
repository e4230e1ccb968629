/*
 * A delegate for by: the first getValue runs the block and stores its result, and later reads
 * return that stored result.
 */
package shared.lib.common.util

import kotlin.reflect.KProperty

/** A property made once, on first read, from the given block. */
class LazyRef<T>(private val initializer: () -> T) {
    private var made = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The made flag is used instead of a null test, so a null result is not computed again.
        if (!made) {
            value = initializer()
            made = true
        }
        return value as T
    }
}
