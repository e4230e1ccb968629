/*
 * Holds two process-wide row lists, one for the novel tab and one for the other tabs. The private
 * constructor keeps the class from being instantiated.
 */
package app.novel.main.pages.mall.cache;

import java.util.ArrayList;
import java.util.List;

/** Rows kept from the first screen of the novel tab and of the other tabs. */
public final class FirstScreenCache {
    public static final List<Object> novelItems = new ArrayList<>();
    public static final List<Object> otherItems = new ArrayList<>();

    private FirstScreenCache() {
    }
}
