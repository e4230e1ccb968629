/*
 * Keeps the last entry page in one process-wide field and sends headset key clicks as click_player
 * events.
 */
package app.novel.business.feature.audio.report

import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter

/** Reports of the listening feature: the page the player was opened from and the headset's keys. */
object AudioReporter {
    /** Where the audio page was last opened from (the book page ...); sent with each session report. */
    private var enterFrom: String? = null

    fun setEnterFrom(from: String?) {
        // Overwrites any earlier value; null clears it.
        enterFrom = from
    }

    @JvmStatic
    fun getEnterFrom(): String? = enterFrom

    /**
     * Sends the same event name and keys that the play button's toggle sends, with clickedContent
     * naming the key.
     */
    fun reportHeadsetAction(bookId: String?, groupId: String?, clickedContent: String) {
        val params = EventParams()
        params["book_id"] = bookId
        params["group_id"] = groupId
        params["clicked_content"] = clickedContent
        EventReporter.report("click_player", params)
    }
}
