/*
 * Null-safe empty check: a null collection counts as empty, the same as one with no elements.
 */
package lib.util.collection.common.helper;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
