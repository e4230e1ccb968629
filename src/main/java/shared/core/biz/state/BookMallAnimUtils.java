/*
 * Null-tolerant status checks: the constant is the receiver of equals, so a null status is neither
 * off shelf nor deleted.
 */
package shared.core.biz.state;

/**
 * Reads a book's shelf status as the server sends it in book_status: "1" off the shelf, "2"
 * deleted; anything else (or none) is on sale.
 */
public final class BookMallAnimUtils {
    public static final String STATUS_OFF_SHELF = "1";
    public static final String STATUS_DELETED = "2";

    private BookMallAnimUtils() {
    }

    public static boolean isOffShelf(String status) {
        return STATUS_OFF_SHELF.equals(status);
    }

    public static boolean isDeleted(String status) {
        return STATUS_DELETED.equals(status);
    }
}
