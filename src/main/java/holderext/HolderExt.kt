package holderext

import android.view.View
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsSeriesHolder

/** The view the subtitles of the page sit above (its bottom panel). */
fun AbsSeriesHolder.getSubtitleAnchorView(): View? = subtitleAnchorView

/** The bottom panel of a single-tab page; null on the series page. */
fun AbsSeriesHolder.getSingleTabInfoPanel(): View? = singleTabInfoPanel
