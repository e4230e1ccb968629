/*
 * Builds each rank page event from the page recorder's fields, then page_name set to
 * rank_sub_page, then the event's own fields, and sends it. The recorder helpers build a new
 * PageRecorder the same way for the page opened from a row, so that page carries the row's series
 * or actor id, its rank, and the tab or bookstore id. Because page_name is put after the
 * recorder's fields, it always replaces any page_name the recorder held.
 */
package rankpage

import actor.ActorItem
import com.fenrivel.baselib.report.PageRecorder
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter

/** The events of the rank page: its tabs (show, stay, slide) and its series and actor rows. */
object ActorReporter {
    /**
     * A null recorder gives params holding only page_name.
     */
    private fun base(recorder: PageRecorder?): EventParams {
        val params = EventParams()
        recorder?.getParams()?.forEach { (key, value) -> params.put(key, value) }
        params.put("page_name", "rank_sub_page")
        return params
    }

    /** The fields the next page is opened with: the page's own plus the row's. */
    private fun recorder(recorder: PageRecorder?, vararg fields: Pair<String, Any>): PageRecorder {
        val result = PageRecorder()
        recorder?.getParams()?.forEach { (key, value) -> result.put(key, value) }
        result.put("page_name", "rank_sub_page")
        // Row fields go in last, so they replace same-named fields copied from the page recorder.
        fields.forEach { (key, value) -> result.put(key, value) }
        return result
    }

    /**
     * reportShow is overloaded for a tab, a series row and an actor row, chosen by the type of the
     * first argument.
     */
    fun reportShow(tab: TabMeta, recorder: PageRecorder?) {
        EventReporter.report("show_rank_tab", base(recorder).with("rank_name", tab.name).with("tab_id", tab.tabId))
    }

    /**
     * stay_time is sent in milliseconds, exactly as given.
     */
    fun reportDuration(tab: TabMeta, durationMs: Long, recorder: PageRecorder?) {
        EventReporter.report(
            "stay_rank_tab",
            base(recorder).with("rank_name", tab.name).with("tab_id", tab.tabId).with("stay_time", durationMs)
        )
    }

    /**
     * direction is sent unchecked as slide_type.
     */
    fun reportSlide(rankName: String, direction: String, recorder: PageRecorder?) {
        EventReporter.report("slide_rank_tab", base(recorder).with("rank_name", rankName).with("slide_type", direction))
    }

    fun reportShow(item: DramaItem, tabId: String, recorder: PageRecorder?) {
        EventReporter.report("show_video", base(recorder).with("src_material_id", item.drama.id).with("rank", item.rank).with("tab_id", tabId))
    }

    /** The click on a series row. */
    fun report(item: DramaItem, tabId: String, recorder: PageRecorder?) {
        EventReporter.report("click_video", base(recorder).with("src_material_id", item.drama.id).with("rank", item.rank).with("tab_id", tabId))
    }

    fun recorderFor(item: DramaItem, tabId: String, recorder: PageRecorder?): PageRecorder =
        recorder(recorder, "src_material_id" to item.drama.id, "rank" to item.rank, "tab_id" to tabId)

    /**
     * bookMallID is sent as bookstore_id.
     */
    fun reportShow(actor: ActorItem, bookMallID: String, recorder: PageRecorder?) {
        EventReporter.report("show_actor", base(recorder).with("actor_id", actor.actor.id).with("rank", actor.rank).with("bookstore_id", bookMallID))
    }

    fun reportClick(actor: ActorItem, bookMallID: String, recorder: PageRecorder?) {
        EventReporter.report("click_actor", base(recorder).with("actor_id", actor.actor.id).with("rank", actor.rank).with("bookstore_id", bookMallID))
    }

    fun buildRecorder(actor: ActorItem, bookMallID: String, recorder: PageRecorder?): PageRecorder =
        recorder(recorder, "actor_id" to actor.actor.id, "rank" to actor.rank, "bookstore_id" to bookMallID)
}

/** Adds a field and hands the params on, for chained calls. */
private fun EventParams.with(key: String, value: Any?): EventParams {
    // Returns the same object, so a chain of with calls fills a single EventParams.
    put(key, value)
    return this
}
