/*
 * An emptiness check for collections that counts null as empty, so callers need no separate null
 * test.
 */
package shared.extra.common.utils;

import java.util.Collection;

/** Collection helpers of the book pages. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
