/*
 * Maps each audio-page control to one action by the type fixed at construction, working through
 * the shared audio play manager fetched on every tap. Chapter skips first mark the play type in
 * PlayTypeRecorder, play and pause go through the shared toggle, and the reload type starts
 * playback only from a stopped state.
 */
package unnamed

import android.view.View
import app.novel.business.feature.audio.report.PlayTypeRecorder
import app.novel.feature.audio.page.PlayStateClickListener
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.novel.speech.page.AudioPlayFragment
import shared.speech.sdk.core.SpeechSdk

/**
 * The audio page's controls by type: 0 the header (closes the tip), 1 previous chapter, 2 next
 * chapter, 3 play or pause, 4 load the chapter again when it is not playing (after a failure).
 */
class ControlClickListener(private val type: Int, private val fragment: AudioPlayFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        val manager = SpeechSdk.getAudioPlayManager()
        when (type) {
            0 -> fragment.hideToast()
            1 -> {
                // The type is set before the skip, so anything the chapter change reads from
                // PlayTypeRecorder already sees manual_play.
                PlayTypeRecorder.getInstance().setPlayType("manual_play")
                manager.playPrevious()
            }
            2 -> {
                PlayTypeRecorder.getInstance().setPlayType("manual_play")
                manager.playNext()
            }
            3 -> PlayStateClickListener.toggle()
            // Nothing happens when there is no play info, and any type outside 0 to 4 also does
            // nothing.
            4 -> manager.playInfo?.let {
                if (!it.isPlaying() && !it.isPaused()) manager.play()
            }
        }
    }
}
