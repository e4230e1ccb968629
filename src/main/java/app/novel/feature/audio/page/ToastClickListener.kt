/*
 * Click listener for the audio page's tip: it passes the click to ClickAgent, then asks the
 * fragment to hide the tip.
 */
package app.novel.feature.audio.page

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.novel.speech.page.AudioPlayFragment

/** A tap on the audio page's tip closes it. */
class ToastClickListener(
    private val fragment: AudioPlayFragment,
    private val anchorLocation: IntArray,
    private val isAuto: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        fragment.hideToast()
    }
}
