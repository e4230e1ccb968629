/*
 * A single process-wide store of the last tab list, guarded by the object's own lock. Both the
 * read and the write copy the elements, so a caller never shares the internal list.
 */
package lib.novel.biz.pages.bookmall.tab;

import java.util.ArrayList;
import java.util.List;

/** The last tab list the server gave, shown at once when the mall page is made again. */
public final class TabConfigCache {
    private static final TabConfigCache INSTANCE = new TabConfigCache();

    private final List<BookMallTab> cachedTabs = new ArrayList<>();

    public static TabConfigCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<BookMallTab> getCachedTabs() {
        // Returns a copy, so a later setCachedTabs does not change a list a caller already holds.
        return new ArrayList<>(cachedTabs);
    }

    public synchronized void setCachedTabs(List<BookMallTab> tabs) {
        cachedTabs.clear();
        // Passing null clears the cache, the same as an empty list.
        if (tabs != null) {
            cachedTabs.addAll(tabs);
        }
    }
}
