package e0.s;

import java.util.Map;

/** Kotlin's EmptyMap under its compiled name: {@link #n} is the empty map. */
public final class p {
    public static final Map<Object, Object> n = kotlin.collections.MapsKt.emptyMap();

    private p() {
    }
}
