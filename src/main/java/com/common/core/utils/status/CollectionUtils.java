/*
 * Tells whether a creation status string marks a finished book; null and every other value count
 * as unfinished.
 */
package com.common.core.utils.status;

/** Reads a book's creation status. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** "0" is a finished book; "1" one still written, "3" one updated today. */
    public static boolean isCompleted(String creationStatus) {
        return "0".equals(creationStatus);
    }
}
