/*
 * Supplies the visibility configs for a rank tab's first page and for its later pages, and turns a
 * page's series rows into a visibility record. Both configs are enabled and differ only in their
 * scene name.
 */
package readingconfig

import rankpage.DramaItem
import visibility.VisibilityConfig
import visibility.VisibilityUtils

/** Which rank list pages record the series they show. */
object ReadingConfigManager {
    private val tab = VisibilityConfig(enabled = true, scene = "rank_tab")
    private val page = VisibilityConfig(enabled = true, scene = "rank_load_more")

    /** A tab's first page. */
    @JvmStatic
    fun tabVisibility(): VisibilityConfig = tab

    /** A tab's next pages. */
    @JvmStatic
    fun pageVisibility(): VisibilityConfig = page

    /** The record of [items], or null when the config records nothing or there are no items. */
    @JvmStatic
    fun createVisibilityRecord(config: VisibilityConfig, items: List<DramaItem>, allFree: Boolean): VisibilityUtils.Record? {
        // Example: an enabled config with two series rows gives a Record of that scene holding
        // both drama ids in row order.
        if (!config.enabled || items.isEmpty()) return null
        return VisibilityUtils.Record(config.scene, items.map { it.drama.id }, allFree)
    }
}
