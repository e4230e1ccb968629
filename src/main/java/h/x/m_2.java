package h.x;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under the names the compiled code calls them by. */
public final class m_2 {
    private m_2() {
    }

    /** sortWith(comparator) */
    public static <T> void a(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
