/*
 * Process-wide singleton guarded by its own monitor. record and flush are synchronized, and
 * MallVisibleTask clears the records under the same lock.
 */
package lib.novel.biz.pages.bookmall;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Collects the cells shown per tab and reports them together when the mall page hides. */
public final class TabExposureRecorder {
    private static final TabExposureRecorder INSTANCE = new TabExposureRecorder();

    public final Map<TabScene, List<String>> records = new LinkedHashMap<>();

    public static TabExposureRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Appends without removing duplicates: recording the same cell twice for a tab gives a count
     * of 2 in the report.
     */
    public synchronized void record(TabScene scene, String cellId) {
        List<String> list = records.get(scene);
        if (list == null) {
            list = new ArrayList<>();
            records.put(scene, list);
        }
        list.add(cellId);
    }

    public synchronized void flush(TabScene scene) {
        List<String> list = records.get(scene);
        // Nothing is reported for a tab with no list or an empty one.
        if (list == null || list.isEmpty()) {
            return;
        }
        EventParams params = new EventParams();
        params.put("tab_scene", String.valueOf(scene));
        params.put("cell_count", list.size());
        EventReporter.report("mall_tab_exposure", params);
        // Only the list is cleared; the tab's key stays, and the next record call reuses it.
        list.clear();
    }
}
