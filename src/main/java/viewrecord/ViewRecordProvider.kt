/*
 * Looks up the page recorder through PageRecorder.from on the view's context; recordOf is a second
 * name for getRecord, and either may return null.
 */
package viewrecord

import android.view.View
import com.fenrivel.baselib.report.PageRecorder

/** The page fields of the page a view is shown in (the activity's PageRecorder). */
object ViewRecordProvider {
    @JvmStatic
    fun getRecord(view: View): PageRecorder? = PageRecorder.from(view.context)

    @JvmStatic
    fun recordOf(view: View): PageRecorder? = getRecord(view)
}
