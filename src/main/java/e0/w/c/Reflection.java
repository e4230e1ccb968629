package e0.w.c;

import kotlin.reflect.KClass;

/** Kotlin's Reflection under its compiled package and short name. */
public final class Reflection {
    private Reflection() {
    }

    /** getOrCreateKotlinClass */
    public static <T> KClass<T> a(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
