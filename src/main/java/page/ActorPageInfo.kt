package page

import android.view.View
import com.fenrivel.baselib.report.PageRecorder

/** How a series page is opened from another page: from where, its report and the clicked view. */
class ActorPageInfo(
    val subPageType: BookSubPageType,
    val pageRecorder: PageRecorder,
    val view: View?,
    val recommendInfo: String? = null,
)
