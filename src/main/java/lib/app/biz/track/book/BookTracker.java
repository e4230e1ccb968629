/*
 * Picks report values for a book click from the list the book sat in. It reads them from the first
 * BookItem in that list.
 */
package lib.app.biz.track.book;

import java.util.List;

import lib.app.biz.mall.model.book.BookItem;

/** The report values of a book click that come from the list the book was in. */
public final class BookTracker {
    /**
     * The tracker is reached from Java through INSTANCE.getTracker().
     */
    public static final Companion INSTANCE = new Companion();

    private static final BookTracker TRACKER = new BookTracker();

    public static final class Companion {
        public BookTracker getTracker() {
            return TRACKER;
        }
    }

    /** Where the list came from: the recommend info the server gave its books. */
    public String getFrom(List<?> list) {
        // Null when the list is null or holds no BookItem.
        BookItem first = first(list);
        return first != null ? first.recommendInfo : null;
    }

    /** The genre type of the list's books. */
    public String getGenreType(List<?> list) {
        BookItem first = first(list);
        return first != null ? first.genreType : null;
    }

    /**
     * Skips items that are not books. For the list ["header", bookA, bookB] it returns bookA, and
     * an empty list gives null.
     */
    private static BookItem first(List<?> list) {
        if (list == null) {
            return null;
        }
        for (Object item : list) {
            if (item instanceof BookItem) {
                return (BookItem) item;
            }
        }
        return null;
    }
}
