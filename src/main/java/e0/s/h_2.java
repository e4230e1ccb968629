package e0.s;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under the names the compiled code calls them by. */
public final class h_2 {
    private h_2() {
    }

    /** listOf(*elements) */
    public static <T> List<T> J(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** mapOf(*pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> I(e0.i<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (e0.i<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /** getOrNull(index) */
    public static <T> T u(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** emptyList() */
    public static <T> List<T> l() {
        return CollectionsKt.emptyList();
    }

    /** toMutableSet() */
    public static <T> Set<T> q0(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }
}
