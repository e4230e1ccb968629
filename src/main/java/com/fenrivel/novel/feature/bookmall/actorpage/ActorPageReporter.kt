/*
 * Sends the actor page's analytics events through EventReporter. Page show and click events start
 * from a copy of the fields the page was opened with; the module show event carries only its tab
 * and module.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import com.fenrivel.baselib.report.PageRecorder
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter

/** The actor page's events: page show, module show and clicks, with the fields it was opened with. */
object ActorPageReporter {
    /**
     * A null recorder, or one without params, gives empty params; the recorder itself is only
     * read.
     */
    private fun params(recorder: PageRecorder?): EventParams {
        val params = EventParams()
        recorder?.getParams()?.forEach { (key, value) -> params.put(key, value) }
        return params
    }

    fun reportPageShow(recorder: PageRecorder?) {
        EventReporter.report("enter_actor_page", params(recorder))
    }

    fun reportModuleShow(tabName: String) {
        val params = EventParams()
        params.put("tab_name", tabName)
        params.put("module_name", "actor_page")
        EventReporter.report("show_module", params)
    }

    fun reportClick(clickTo: String, recorder: PageRecorder?) {
        val params = params(recorder)
        // Added after the recorder's fields.
        params.put("clicked_content", clickTo)
        EventReporter.report("click_actor_page", params)
    }
}
