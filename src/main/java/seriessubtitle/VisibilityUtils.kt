/*
 * Stores each series' switch as an int in a private preferences file, keyed by the series id.
 */
package seriessubtitle

import android.content.Context
import com.fenrivel.baselib.base.BaseApplication

/** The per-series subtitle switch the user sets, kept across runs. */
object VisibilityUtils {
    private const val PREFS = "series_subtitle_switch"

    private fun prefs() = BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The stored switch of the series (subtitleinfo.DramaTracker values), or null when never set. */
    @JvmStatic
    fun getSubtitleSwitch(seriesId: String?): Int? {
        // A null or empty id is never looked up and reads as unset.
        if (seriesId.isNullOrEmpty()) return null
        val prefs = prefs()
        // contains is checked first so that an unset switch returns null rather than the default
        // 0.
        return if (prefs.contains(seriesId)) prefs.getInt(seriesId, 0) else null
    }

    @JvmStatic
    fun setSubtitleSwitch(seriesId: String, value: Int) {
        prefs().edit().putInt(seriesId, value).apply()
    }
}
