/*
 * Process-wide singleton mapping a tab id to the RuleValuePair chosen there. The public map is
 * concurrent, and a new choice for a tab replaces the old one.
 */
package app.core.novel.page.library.category.data;

import com.fenrivel.novel.rpc.model.RuleValuePair;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The filter value last chosen on each category tab (by tab id), for the process's life. */
public final class FilterCache {
    private static final FilterCache INSTANCE = new FilterCache();

    public final Map<Integer, RuleValuePair> filterMap = new ConcurrentHashMap<>();

    private FilterCache() {
    }

    public static FilterCache getInstance() {
        return INSTANCE;
    }

    /** The value chosen on the tab, or null when none was (or no tab is given). */
    public RuleValuePair get(Integer tabId) {
        // The null check matters because ConcurrentHashMap.get throws on a null key, as happens
        // for a page without category data.
        return tabId != null ? filterMap.get(tabId) : null;
    }
}
