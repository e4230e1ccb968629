package w1.r;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the compiled names the code calls them by. */
public final class g_2 {
    private g_2() {
    }

    /** listOf(*elements) */
    @SafeVarargs
    public static <T> List<T> D(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
