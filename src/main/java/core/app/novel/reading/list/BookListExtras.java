/*
 * Builds the two intent extras a detail page needs to step through a list: the ids in order, and a
 * map from each id to its position. One shared instance comes from Companion.getInstance().
 */
package core.app.novel.reading.list;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The extras that let a detail page go through the list of books it was opened from. */
public final class BookListExtras {
    public static final Companion Companion = new Companion();

    private static final BookListExtras INSTANCE = new BookListExtras();

    public static final class Companion {
        public BookListExtras getInstance() {
            return INSTANCE;
        }
    }

    /** The ids of the list, in order. */
    public ArrayList<String> buildBookListExtra(List<String> bookIds) {
        // Copies the list, so later changes to the caller's list don't reach the extra; null gives
        // an empty list.
        return bookIds != null ? new ArrayList<>(bookIds) : new ArrayList<>();
    }

    /** Each id's place in the list. */
    public HashMap<String, Integer> buildBookIndexExtra(List<String> bookIds) {
        HashMap<String, Integer> index = new HashMap<>();
        if (bookIds != null) {
            for (int i = 0; i < bookIds.size(); i++) {
                // A repeated id keeps its last position: for [a, b, a] the map is a→2 and b→1.
                index.put(bookIds.get(i), i);
            }
        }
        return index;
    }
}
