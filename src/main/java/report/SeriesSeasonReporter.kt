/*
 * Reports the show of the series season popup and taps on its collect button. Each event starts
 * from a fresh EventParams filled with the page recorder's params.
 */
package report

import com.fenrivel.baselib.report.PageRecorder
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import model.Drama

object SeriesSeasonReporter {
    private fun params(recorder: PageRecorder): EventParams {
        val params = EventParams()
        // Copied into a new EventParams, so the fields added later do not go into recorder.params.
        recorder.params.forEach { (key, value) -> params.put(key, value) }
        return params
    }

    @JvmStatic
    fun reportShow(recorder: PageRecorder, singleTab: Boolean) {
        // single_tab is sent as 1 or 0 rather than as a boolean.
        EventReporter.report("series_season_popup_show", params(recorder).put("single_tab", if (singleTab) 1 else 0))
    }

    @JvmStatic
    fun reportCollectClick(recorder: PageRecorder, seriesId: String?, collect: Boolean, item: Drama) {
        val params = params(recorder)
        params.put("series_id", seriesId)
        params.put("action", if (collect) "collect" else "uncollect")
        params.put("season_series_id", item.seriesId)
        EventReporter.report("series_season_collect_click", params)
    }
}
