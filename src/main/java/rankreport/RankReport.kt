/*
 * Reports the rank page's lifecycle events and remembers, for each activity, when it was entered.
 * reportEnter stores an Entry keyed by the activity's identity hash. openEntry and reportState
 * read that entry back, and reportExit removes it and adds the stay time. Times use elapsed
 * realtime, so durations do not shift when the wall clock changes. RankTabTracker separately keeps
 * the page type last set.
 */
package rankreport

import android.app.Activity
import android.os.SystemClock
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter

/**
 * Each type carries the page_name value its events report.
 */
enum class RankPageType(val pageName: String) {
    RANK("rank")
}

/** The rank page type shown last. */
object RankTabTracker {
    @JvmStatic
    var currentPage: RankPageType? = null
        private set

    @JvmStatic
    fun setCurrentPage(pageType: RankPageType) {
        currentPage = pageType
    }
}

/** The enter, first content, state and exit events of a rank page activity. */
object RankEnterReporter {
    /** A page's enter: its type and when it was opened (elapsed realtime). */
    class Entry(val pageType: RankPageType, val enterTimeMs: Long)

    /**
     * Keyed by System.identityHashCode of the activity, so the map holds no reference to the
     * activity itself. An entry stays until reportExit removes it.
     */
    private val entries = HashMap<Int, Entry>()

    /**
     * A missing page type is reported as "rank". The activity is reported by its simple class
     * name, or null when there is no activity.
     */
    private fun params(activity: Activity?, pageType: RankPageType?): EventParams =
        EventParams().with("page_name", pageType?.pageName ?: "rank").with("activity", activity?.javaClass?.simpleName)

    /** The enter of [activity]; [enterTimeMs] is the click time that opened it, else now. */
    fun reportEnter(activity: Activity, pageType: RankPageType, fromLabel: String, enterTimeMs: Long?) {
        /**
         * A given click time makes the first-content and stay durations count from the tap rather
         * than from this call.
         */
        val entry = Entry(pageType, enterTimeMs ?: SystemClock.elapsedRealtime())
        /**
         * A second enter of the same activity replaces the first entry.
         */
        entries[System.identityHashCode(activity)] = entry
        EventReporter.report("enter_rank_page", params(activity, pageType).with("enter_from", fromLabel))
    }

    /** The enter of [activity], or null when none was reported. */
    fun entryOf(activity: Activity?): Entry? = activity?.let { entries[System.identityHashCode(it)] }

    /** The first content of the page is drawn: reports the time since its enter. */
    fun openEntry(activity: Activity?, pageType: RankPageType) {
        // Nothing is reported for an activity without a recorded enter.
        val entry = entryOf(activity) ?: return
        EventReporter.report(
            "rank_page_first_content",
            params(activity, pageType).with("duration", SystemClock.elapsedRealtime() - entry.enterTimeMs)
        )
    }

    /** The page shows an error or an empty list. */
    fun reportState(activity: Activity?, state: String) {
        EventReporter.report("rank_page_state", params(activity, entryOf(activity)?.pageType).with("state", state))
    }

    fun reportExit(activity: Activity, reason: String) {
        // After this removal, a later openEntry or reportState for the activity finds no entry.
        // With no recorded enter, the exit is still reported, but without stay_time.
        val entry = entries.remove(System.identityHashCode(activity))
        val params = params(activity, entry?.pageType).with("reason", reason)
        if (entry != null) {
            params.with("stay_time", SystemClock.elapsedRealtime() - entry.enterTimeMs)
        }
        EventReporter.report("exit_rank_page", params)
    }
}

/** Adds a field and hands the params on, for chained calls. */
private fun EventParams.with(key: String, value: Any?): EventParams {
    // put's own result is ignored and the same params object is returned, so every with call
    // changes that object.
    put(key, value)
    return this
}
