package w1.r;

import java.util.List;

/** Kotlin's EmptyList under its compiled name: {@link #b} is the empty list. */
public final class m {
    public static final List<Object> b = kotlin.collections.CollectionsKt.emptyList();

    private m() {
    }
}
