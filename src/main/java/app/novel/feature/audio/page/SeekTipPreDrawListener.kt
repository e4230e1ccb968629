/*
 * Runs once, just before the name view's first draw, and hides the fragment's seek tip; it removes
 * itself first so that later frames never run it again.
 */
package app.novel.feature.audio.page

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.fenrivel.novel.speech.page.AudioPlayFragment

/** When the header is first drawn, the seek tip starts hidden: it shows only while the bar is dragged. */
class SeekTipPreDrawListener(
    private val nameView: TextView,
    private val fragment: AudioPlayFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        nameView.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.seekTipView?.visibility = View.GONE
        return true
    }
}
