/*
 * Keeps preloaded series in an insertion-ordered map from series id to scene; getLaunchData gives
 * the scene's name.
 */
package preload

import cell.CellModel
import com.fenrivel.novel.feature.series.SeriesPreload

/**
 * Preloads the series of a secondary page (actor page) for the player: the first
 * [SeriesPreload.MAX_PRELOAD] series are remembered with the scene they were preloaded in, which
 * the player page is opened with.
 */
class SecondaryPagePreloader {
    private val preloaded = LinkedHashMap<String, SeriesPreload.Scene>()
    private var released = false

    /** Preloads the first series of [items]; [replace] drops the ones preloaded before. */
    fun preload(items: List<CellModel>, scene: SeriesPreload.Scene, replace: Boolean) {
        // Nothing resets released, so after release every preload is ignored.
        if (released) return
        if (replace) preloaded.clear()
        // Only the first MAX_PRELOAD items of each call count, but calls without replace add up.
        for (item in items.take(SeriesPreload.MAX_PRELOAD)) {
            // Empty ids are skipped, and a series already held keeps its first scene.
            if (item.id.isNotEmpty() && !preloaded.containsKey(item.id)) {
                preloaded[item.id] = scene
            }
        }
    }

    /** The scene a series was preloaded in, or null when it was not preloaded. */
    fun getLaunchData(seriesId: String): String? = preloaded[seriesId]?.name

    fun reset() {
        preloaded.clear()
    }

    fun release() {
        released = true
        preloaded.clear()
    }
}
