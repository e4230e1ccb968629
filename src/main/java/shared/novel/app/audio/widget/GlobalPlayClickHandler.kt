/*
 * Handles the global player bar's three clicks for the GlobalPlayManager it is given, acting on
 * SpeechSdk's play manager and the shared FullAudioTracker.
 */
package shared.novel.app.audio.widget

import android.view.View
import app.novel.business.feature.audio.report.PlayTypeRecorder
import app.novel.feature.audio.page.PlayStateClickListener
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.feature.audio.AudioImpl
import com.fenrivel.novel.speech.global.GlobalPlayManager
import com.fenrivel.novel.speech.global.GlobalPlayerView
import shared.novel.app.audio.FullAudioTracker
import shared.speech.sdk.core.SpeechSdk

/** The global audio bar's buttons: the cover opens the audio page, the toggle plays or pauses, skip goes to the next chapter. */
class GlobalPlayClickHandler(private val manager: GlobalPlayManager) : GlobalPlayerView.PlayerClickListener {
    override fun onCoverClick() {
        // With nothing playing, a cover click does nothing.
        val playInfo = SpeechSdk.getAudioPlayManager().playInfo ?: return
        // Uses the application context when the control layout or its parent is missing or is not
        // a View.
        val context = (manager.controlLayout?.parent as? View)?.context ?: BaseApplication.getContext()
        AudioImpl.startPage(context, playInfo.bookId, playInfo.chapterId, FullAudioTracker.getInstance().pageRecorder)
    }

    override fun onToggleClick() {
        PlayStateClickListener.toggle()
    }

    override fun onSkipClick() {
        // The play type is set to manual_play before skipping, so the next chapter starts with
        // that play type.
        PlayTypeRecorder.getInstance().setPlayType("manual_play")
        SpeechSdk.getAudioPlayManager().playNext()
    }
}
