/*
 * An emptiness check for any collection that counts null as empty.
 */
package shared.lib.util.common.collection;

import java.util.Collection;

/** Collection checks. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
