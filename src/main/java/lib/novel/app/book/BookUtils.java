/*
 * Static checks on book status strings.
 */
package lib.novel.app.book;

/** Rules about books' states. */
public final class BookUtils {
    /** The book status of a book that is not approved for reading. */
    public static final String STATUS_UNAVAILABLE = "0";

    private BookUtils() {
    }

    /** Whether a book of this status may not be opened (a null status counts as available). */
    public static boolean isBookUnavailable(String bookStatus) {
        // Calling equals on the constant makes null safe: null gives false, "0" gives true, and
        // anything else, e.g. "1", gives false.
        return STATUS_UNAVAILABLE.equals(bookStatus);
    }

    /**
     * Always the same result as isBookUnavailable.
     */
    public static boolean isUnavailable(String bookStatus) {
        return isBookUnavailable(bookStatus);
    }
}
