package h.x;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under the names the compiled code calls them by. */
public final class h_2 {
    private h_2() {
    }

    /** listOf(element) */
    public static <T> List<T> a(T element) {
        return CollectionsKt.listOf(element);
    }
}
