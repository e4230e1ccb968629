/*
 * Gives Java callers a static way to open the series player by passing every argument unchanged to
 * the series navigator. The view and the launch data provider may be null.
 */
package player

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenrivel.baselib.report.PageRecorder
import model.ItemDataModel
import navigator.SeriesNavigator
import preload.LaunchDataProvider

object VisibilityUtils {
    /** Opens the series player page for [item]. */
    @JvmStatic
    fun openPlayer(
        owner: LifecycleOwner,
        context: Context,
        item: ItemDataModel,
        view: View?,
        recorder: PageRecorder,
        launchData: LaunchDataProvider?
    ) {
        SeriesNavigator.open(owner, context, item, view, recorder, launchData)
    }
}
