/*
 * Builds an explicit intent for the activity named by SERIES_PAGE and starts it from the given
 * context. The intent carries the series id, an optional preload scene and a copy of the report
 * fields.
 */
package navigator

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenrivel.baselib.report.PageRecorder
import model.ItemDataModel
import preload.LaunchDataProvider

/** Opens the series player page for a series item. */
object SeriesNavigator {
    const val SERIES_PAGE = "com.belnevio.read.component.shortvideo.impl.ShortSeriesActivity"

    @JvmStatic
    fun open(
        owner: LifecycleOwner,
        context: Context,
        series: ItemDataModel,
        view: View?,
        recorder: PageRecorder,
        launchData: LaunchDataProvider?
    ) {
        // The page is found by class name, so an activity must be declared in this app under
        // exactly that name, or startActivity throws.
        val intent = Intent().setClassName(context, SERIES_PAGE)
        intent.putExtra("series_id", series.id)
        // preload_scene is added only when a provider is given and it has a value for this id.
        launchData?.get(series.id)?.let { intent.putExtra("preload_scene", it) }
        // The fields are copied into a HashMap at this moment, so later changes to the recorder do
        // not reach the page.
        intent.putExtra("report_params", HashMap(recorder.getParams()))
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task, or the platform throws.
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
