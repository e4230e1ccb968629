/*
 * Gives Java code a static one-letter entry point, a, to Reflection.getOrCreateKotlinClass, which
 * returns the KClass for a Class.
 */
package w1.v.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's class references under the short name the compiled code calls them by. */
public final class b0 {
    private b0() {
    }

    /** getOrCreateKotlinClass */
    public static <T> KClass<T> a(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
