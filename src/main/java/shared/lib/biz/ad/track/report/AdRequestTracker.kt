/*
 * Holds one ad request's fixed fields in requestInfo and the time of the latest trackStart.
 * trackLoad copies requestInfo, adds the outcome and the elapsed time, and reports
 * ad_request_result.
 */
package shared.lib.biz.ad.track.report

import android.os.SystemClock
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter

/** Times an ad request from its start to its load result ("ad_request_result"). */
class AdRequestTracker(
    val network: AdNetwork,
    val position: String,
    val adType: String,
    val requestId: Long,
    val adUnitId: String
) {
    val requestInfo: EventParams = EventParams().apply {
        put("ad_type", adType)
        put("position", position)
        put("ad_network_id", network.id)
        put("ad_unit_id", adUnitId)
    }
    private var startTime = -1L

    fun trackStart(info: EventParams) {
        startTime = SystemClock.elapsedRealtime()
        // The start event carries only a copy of the caller's info, not requestInfo.
        EventReporter.report("ad_request_start_track", EventParams(info))
    }

    fun trackLoad(success: Boolean = true, errorCode: Int = 0, errorMessage: String? = null, source: String? = null) {
        val params = EventParams(requestInfo)
        params.put("result", if (success) 1 else 0)
        // Elapsed realtime is not affected by changes to the wall clock. A start at 5000 and a
        // load at 5750 give 750. A load with no start before it gives -1.
        params.put("duration", if (startTime < 0) -1 else SystemClock.elapsedRealtime() - startTime)
        if (!success) {
            params.put("error_code", errorCode)
            params.putNullable("error_msg", errorMessage)
        }
        params.putNullable("source", source)
        EventReporter.report("ad_request_result", params)
    }
}
