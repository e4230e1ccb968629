package h.x;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under the names the compiled code calls them by. */
public final class i_2 {
    private i_2() {
    }

    /** throwIndexOverflow() */
    public static void b() {
        CollectionsKt.throwIndexOverflow();
    }
}
