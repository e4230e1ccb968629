/*
 * Each call builds one EventParams and sends it through EventReporter: ad_load_result for a load
 * outcome, ad_click for a click. The optional arguments have Kotlin defaults and are added with
 * putNullable. Java callers reach these through @JvmStatic and must pass every argument, while
 * Kotlin callers can name only the ones they know.
 */
package shared.lib.biz.ad.track.report

import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter

/** Reports the load result and the clicks of the reader's ads. */
object AdReporter {
    @JvmStatic
    fun reportLoadResult(
        adType: String,
        positionId: String,
        success: Boolean,
        errorMessage: String? = null,
        ad_network_id: Int = 0,
        source: String? = null
    ) {
        val params = EventParams()
        params.put("ad_type", adType)
        params.put("position", positionId)
        // Here result is the string success or fail, not the 1 or 0 that AdRequestTracker sends.
        params.put("result", if (success) "success" else "fail")
        params.putNullable("error_msg", errorMessage)
        // The default of 0 matches no AdNetwork id.
        params.put("ad_network_id", ad_network_id)
        params.putNullable("source", source)
        EventReporter.report("ad_load_result", params)
    }

    @JvmStatic
    fun reportClick(
        adType: String,
        positionId: String,
        placementId: String? = null,
        open_type: String? = null,
        position: String? = null,
        extra: Map<String, Any>? = null,
        sourceType: String? = null,
        ad_source: String? = null,
        ad_network_id: Int = 0
    ) {
        val params = EventParams()
        params.put("ad_type", adType)
        params.put("position_id", positionId)
        params.putNullable("ad_network_placement_id", placementId)
        params.putNullable("open_type", open_type)
        params.putNullable("position", position)
        extra?.let { params.putAll(it) }
        params.putNullable("source_type", sourceType)
        params.putNullable("ad_source", ad_source)
        params.put("ad_network_id", ad_network_id)
        EventReporter.report("ad_click", params)
    }
}
