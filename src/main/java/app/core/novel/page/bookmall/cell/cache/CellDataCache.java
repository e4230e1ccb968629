/*
 * Process-wide singleton holding a concurrent map from a (scene, cell id) key to cell data. A page
 * calls put with the request it hands on, and the opened page reads the public map back with an
 * equal key. Threads need no extra locking. A second put under the same key replaces the earlier
 * cell, and put itself never removes anything.
 */
package app.core.novel.page.bookmall.cell.cache;

import com.fenrivel.novel.rpc.model.CellViewData;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.core.novel.page.bookmall.cell.CellRequest;

/** Cells one page hands to the page it opens, by scene and cell id, for the process's life. */
public final class CellDataCache {
    private static final CellDataCache INSTANCE = new CellDataCache();

    public final Map<SceneKey, CellViewData> cacheMap = new ConcurrentHashMap<>();

    private CellDataCache() {
    }

    public static CellDataCache getInstance() {
        return INSTANCE;
    }

    public void put(CellViewData cell, CellRequest request) {
        cacheMap.put(new SceneKey(request.scene, cell.id), cell);
    }

    /**
     * Value key that compares both parts with Objects.equals, so null parts are allowed. A reader
     * can build a fresh SceneKey("s", "id") to find the cell stored under that scene and id.
     */
    public static final class SceneKey {
        public final String scene;
        public final String cellId;

        public SceneKey(String scene, String cellId) {
            this.scene = scene;
            this.cellId = cellId;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof SceneKey && Objects.equals(scene, ((SceneKey) other).scene)
                    && Objects.equals(cellId, ((SceneKey) other).cellId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(scene, cellId);
        }
    }
}
