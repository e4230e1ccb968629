/*
 * Builds one event per series row. The page recorder's params are copied first, then series_id and
 * rank are written after them; isClick picks the click or show event name.
 */
package seriesreport

import com.fenrivel.baselib.report.PageRecorder
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import model.Drama

object SeriesHelper {
    /** Reports a series row shown (isClick false) or clicked, at its 1-based rank. */
    @JvmStatic
    fun reportItem(drama: Drama, rank: Int, recorder: PageRecorder, isClick: Boolean) {
        val params = EventParams()
        recorder.params.forEach { (key, value) -> params.put(key, value) }
        params.put("series_id", drama.seriesId)
        params.put("rank", rank)
        EventReporter.report(if (isClick) "click_video" else "show_video", params)
    }
}
