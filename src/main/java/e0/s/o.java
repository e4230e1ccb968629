package e0.s;

import java.util.List;

/** Kotlin's EmptyList under its compiled name: {@link #n_3} is the empty list. */
public final class o {
    public static final List<Object> n_3 = kotlin.collections.CollectionsKt.emptyList();

    private o() {
    }
}
