/*
 * Sends one analytics event, chapter_lock_ad_load_fail, tagged with position chapter_lock, through
 * EventReporter.
 */
package lib.novel.biz.advert.chapterlock

import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter

/** Reports how the chapter lock's ads fare. */
object LockAdMonitor {
    /** The lock's rewarded ad failed to load. */
    fun recordLoadFail() {
        EventReporter.report("chapter_lock_ad_load_fail", EventParams().put("position", "chapter_lock"))
    }
}
