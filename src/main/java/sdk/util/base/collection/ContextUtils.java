/*
 * isEmpty treats null like an empty collection, so callers need no null check first.
 */
package sdk.util.base.collection;

import java.util.Collection;

/** Collection checks. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
