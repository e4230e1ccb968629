package h.y;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin comparison functions under the names the compiled code calls them by. */
public final class a {
    private a() {
    }

    /** compareValues(a, b) */
    public static <T extends Comparable<?>> int a(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
