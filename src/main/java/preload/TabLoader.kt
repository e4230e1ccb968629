/*
 * Filters each page of rows down to drama items and passes their series to one
 * SecondaryPagePreloader, skipping all other rows. bind may replace what was remembered, while
 * append only adds. After release neither has any effect, because the preloader ignores further
 * preloads.
 */
package preload

import com.fenrivel.novel.feature.series.SeriesPreload
import rankpage.DramaItem
import showable.ShowableItem

/** Preloads the series of a rank list for the player, through [SecondaryPagePreloader]. */
class TabLoader {
    private val preloader = SecondaryPagePreloader()

    /** A tab's rows are shown: preloads their first series, dropping the ones before when [replace]. */
    fun bind(items: List<ShowableItem>, scene: SeriesPreload.Scene, replace: Boolean) {
        preloader.preload(items.filterIsInstance<DramaItem>().map { it.drama }, scene, replace)
    }

    /** More rows were loaded. */
    fun append(items: List<ShowableItem>, scene: SeriesPreload.Scene) {
        preloader.preload(items.filterIsInstance<DramaItem>().map { it.drama }, scene, false)
    }

    fun getLaunchData(seriesId: String): String? = preloader.getLaunchData(seriesId)

    fun reset() = preloader.reset()

    fun release() = preloader.release()
}
