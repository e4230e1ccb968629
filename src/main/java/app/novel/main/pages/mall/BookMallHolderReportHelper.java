/*
 * Keeps one process-wide counter per tab of how often that tab's list has come to rest. A count
 * grows on each idle and is dropped when the tab is hidden.
 */
package app.novel.main.pages.mall;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.LinkedHashMap;
import java.util.Map;

/** Counts, per tab, the scroll stops since the tab was last hidden; the holders report at them. */
public final class BookMallHolderReportHelper {
    private static final BookMallHolderReportHelper INSTANCE = new BookMallHolderReportHelper();

    public final Map<TabScene, Integer> scrollStops = new LinkedHashMap<>();

    public static BookMallHolderReportHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Worked example: with no entry the count becomes 1, then 2 and 3 on later idles. After
     * onTabHidden, the next idle starts again at 1.
     */
    public synchronized void onScrollIdle(TabScene scene) {
        Integer count = scrollStops.get(scene);
        scrollStops.put(scene, count == null ? 1 : count + 1);
    }

    public synchronized void onTabHidden(TabScene scene) {
        scrollStops.remove(scene);
    }
}
