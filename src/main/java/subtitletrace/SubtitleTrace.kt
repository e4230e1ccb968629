/*
 * Holds three subtitle helpers: a counter of drawn lines, a log of how many milliseconds each
 * stage comes after a start time, and an sp-to-pixel size conversion. They share no state.
 */
package subtitletrace

import android.content.Context
import android.util.Log
import android.util.TypedValue
import com.ss.ttvideoengine.TTVideoEngine
import subtitleinfo.ActorPageInfo

/** Counts the subtitle lines drawn on screen. */
object SubtitleDrawNotifier {
    @Volatile
    var drawnCount = 0
        /**
         * Only onTextDrawn can change the count, and it only adds one.
         */
        private set

    @JvmStatic
    fun onTextDrawn() {
        drawnCount++
    }
}

/** Logs how long a subtitle line takes from the engine's callback to each stage. */
object SubtitleLatencyTracker {
    private const val TAG = "SubtitleLatency"

    @JvmStatic
    fun track(
        stage: String,
        startNanos: Long,
        timeMillis: Long,
        engine: TTVideoEngine?,
        info: ActorPageInfo?,
        seriesId: String?,
        subId: Int,
        postCostMs: Long = -1,
        drawCostMs: Long = -1,
    ) {
        // startNanos must come from System.nanoTime(). The result is whole milliseconds, so
        // 2,500,000 ns gives 2.
        val elapsedMs = (System.nanoTime() - startNanos) / 1_000_000
        Log.d(TAG, "$stage series=$seriesId sub=$subId pts=${info?.getPts()} at=$timeMillis elapsed=$elapsedMs post=$postCostMs draw=$drawCostMs")
    }
}

/** The subtitle text size in pixels for a size in sp. */
object SubtitleTextSizeHelper {
    /**
     * sp follows the user's font scale: 16 sp at density 2 and font scale 1 is 32 px.
     */
    @JvmStatic
    fun getTextSizePx(context: Context, sizeSp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat(), context.resources.displayMetrics)
}
