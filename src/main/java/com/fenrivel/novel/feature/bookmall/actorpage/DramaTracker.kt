/*
 * Reports a series card's show, click and detail events on the actor page, and builds the page
 * fields for the series page it opens. Every event starts from the fields and module last given to
 * updateRecorder. All callers of this single object share those, so the page must set them before
 * it reports.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import com.fenrivel.baselib.report.PageRecorder
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import series.Drama

/** The events of a series on the actor page (show, click, go to detail) and the fields the series page is opened with. */
object DramaTracker {
    /**
     * Empty until updateRecorder sets it, and while empty no card_type is sent.
     */
    private var module: String = ""
    private var recorder: PageRecorder? = null

    /** The module and page fields the next click and detail events carry. */
    fun updateRecorder(module: String, recorder: PageRecorder?) {
        this.module = module
        this.recorder = recorder
    }

    private fun params(drama: Drama, position: Int, tabName: String): EventParams {
        val params = EventParams()
        recorder?.getParams()?.forEach { (key, value) -> params.put(key, value) }
        params.put("src_material_id", drama.id)
        params.put("rank", position)
        params.put("tab_name", tabName)
        params.put("module_name", "actor_page")
        if (module.isNotEmpty()) {
            params.put("card_type", module)
        }
        return params
    }

    fun reportShow(drama: Drama, position: Int, tabName: String) {
        EventReporter.report("show_video", params(drama, position, tabName))
    }

    fun reportClickEvent(drama: Drama, position: Int, tabName: String) {
        EventReporter.report("click_video", params(drama, position, tabName))
    }

    fun reportDetailEvent(drama: Drama, position: Int, tabName: String) {
        EventReporter.report("go_detail", params(drama, position, tabName))
    }

    /** The fields the series page is opened with: the page's own plus the series and its place. */
    fun buildRecorder(drama: Drama, position: Int, tabName: String, pageRecorder: PageRecorder?): PageRecorder {
        // Uses the pageRecorder passed in, not the stored one, and adds no card_type. Example:
        // drama at 4 in tab "hot" gives the page's fields plus src_material_id, rank 4, tab_name
        // "hot" and module_name "actor_page".
        val result = PageRecorder()
        pageRecorder?.getParams()?.forEach { (key, value) -> result.put(key, value) }
        result.put("src_material_id", drama.id)
        result.put("rank", position)
        result.put("tab_name", tabName)
        result.put("module_name", "actor_page")
        return result
    }
}
