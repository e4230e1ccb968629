package e0.w.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's Reflection under its compiled name. */
public final class d0_2 {
    private d0_2() {
    }

    /** getOrCreateKotlinClass */
    public static <T> KClass<T> a(Class<T> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
