/*
 * Click handler of the audio page's play button, with its work in the static toggle so other
 * callers can run it without a view. toggle reads the SDK's play info, marks the play as manual,
 * drives the player and reports click_player.
 */
package app.novel.feature.audio.page

import android.view.View
import app.novel.business.feature.audio.report.PlayTypeRecorder
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.novel.speech.page.AudioPlayFragment
import lib.novel.base.event.EventParams
import lib.novel.base.report.EventReporter
import shared.speech.sdk.core.SpeechSdk

/** The audio page's play button: pauses what plays, resumes what is paused, else plays the chapter again. */
class PlayStateClickListener(private val fragment: AudioPlayFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        toggle()
    }

    companion object {
        @JvmStatic
        fun toggle() {
            val manager = SpeechSdk.getAudioPlayManager()
            // With no play info the call does nothing, not even a report.
            val playInfo = manager.playInfo ?: return
            // Chosen before the player changes state, so it names the action taken: a playing
            // player reports pause.
            val clicked = if (playInfo.isPlaying()) "pause" else "play"
            // Set before the player call, so manual_play is in place when pause, resume or play
            // runs.
            PlayTypeRecorder.getInstance().setPlayType("manual_play")
            when {
                playInfo.isPlaying() -> manager.pause()
                // A state that is neither playing nor paused falls through to play.
                playInfo.isPaused() -> manager.resume()
                else -> manager.play()
            }
            val params = EventParams()
            params["book_id"] = playInfo.bookId
            params["group_id"] = playInfo.chapterId
            params["clicked_content"] = clicked
            EventReporter.report("click_player", params)
        }
    }
}
