package x.d0;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions under the compiled names the code calls them by. */
public final class h {
    private h() {
    }

    /** listOf(*elements) */
    @SafeVarargs
    public static <T> List<T> I(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
