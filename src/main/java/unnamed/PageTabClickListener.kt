/*
 * Switches the control panel's ViewPager2 to the page index fixed at construction each time its
 * tab is tapped, after reporting the tap to ClickAgent, and leaves showing the page to the pager.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.novel.speech.page.AudioPlayFragment

/** A tab of the audio page's control panel: shows its page (0 the controls, 1 speeds and voices). */
class PageTabClickListener(
    private val page: Int,
    private val pager: ViewPager2,
    private val fragment: AudioPlayFragment,
    private val headerTab: ImageView?,
    private val tonePanelTab: ImageView?
) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        pager.currentItem = page
    }
}
