/*
 * Links each show to its revenue through a shared map keyed by show id. trackShow reports ad_show
 * and keeps its parameters. reportShow takes those parameters back out, adds the revenue fields
 * and reports ad_show_revenue. The map is a plain HashMap inside a singleton object, with no
 * locking.
 */
package shared.lib.biz.ad.track.report

import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter

/** Reports each show of an ad ("ad_show") and what it earned ("ad_show_revenue"), by show id. */
object AdShowTracker {
    @JvmStatic
    var showId: String? = null

    private val shows = HashMap<String, EventParams>()

    @JvmStatic
    fun trackShow(
        showId: String,
        adType: String,
        positionId: String,
        ad_network_id: Int = 0,
        ad_network_placement_id: String? = null,
        open_type: String? = null,
        position: String? = null,
        extra: Map<String, Any>? = null,
        ad_network_name: String? = null
    ) {
        val params = EventParams()
        params.put("show_id", showId)
        params.put("ad_type", adType)
        params.put("position_id", positionId)
        params.put("ad_network_id", ad_network_id)
        params.putNullable("ad_network_placement_id", ad_network_placement_id)
        params.putNullable("open_type", open_type)
        params.putNullable("position", position)
        extra?.let { params.putAll(it) }
        params.putNullable("ad_network_name", ad_network_name)
        // The parameters stay in the map until reportShow removes them for the same id. Showing
        // the same id again replaces the earlier entry.
        shows[showId] = params
        EventReporter.report("ad_show", params)
    }

    @JvmStatic
    fun reportShow(
        showId: String,
        ecpm: Double? = null,
        revenue: Double? = null,
        revenue_currency: String? = null,
        ad_network_id: Int = 0,
        ad_network_name: String? = null
    ) {
        // remove returns the entry only once. A second reportShow for the same id, or one with no
        // earlier show, starts from empty params and carries only the revenue fields.
        val params = EventParams(shows.remove(showId) ?: EventParams())
        params.put("show_id", showId)
        params.putNullable("ecpm", ecpm)
        params.putNullable("revenue", revenue)
        params.putNullable("revenue_currency", revenue_currency)
        params.put("ad_network_id", ad_network_id)
        params.putNullable("ad_network_name", ad_network_name)
        EventReporter.report("ad_show_revenue", params)
    }
}
