/*
 * Reads a PageRecorder from where a page's opener put it. The activity readers delegate to
 * PageRecorder.from, and recorderFor swaps a null for a fresh empty recorder, so its callers need
 * no null check. The bundle readers use a safe cast, so a missing bundle, a missing key or a value
 * of another type all give null.
 */
package pagereport

import android.app.Activity
import android.os.Bundle
import com.fenrivel.baselib.report.PageRecorder

/** The page fields (PageRecorder) a page was opened with, from its intent or its arguments. */
object PageRecorderProvider {
    /** The fields of the activity's intent; an empty recorder when it has none. */
    @JvmStatic
    fun recorderFor(activity: Activity): PageRecorder = PageRecorder.from(activity) ?: PageRecorder()

    /** The recorder put under "enter_from" into a fragment's arguments, or null. */
    @JvmStatic
    fun fromBundle(arguments: Bundle?): PageRecorder? =
        arguments?.getSerializable("enter_from") as? PageRecorder

    /** The fields of the activity's intent, or null when it has none. */
    @JvmStatic
    fun getRecorder(activity: Activity): PageRecorder? = PageRecorder.from(activity)

    /**
     * Delegates to fromBundle, so both always return the same recorder.
     */
    @JvmStatic
    fun fromArguments(arguments: Bundle?): PageRecorder? = fromBundle(arguments)
}
