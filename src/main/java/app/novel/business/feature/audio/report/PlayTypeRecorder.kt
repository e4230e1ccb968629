/*
 * A single shared instance whose only job is to write the play type onto FullAudioTracker's
 * instance.
 */
package app.novel.business.feature.audio.report

import shared.novel.app.audio.FullAudioTracker

/** Marks how the next playing starts ("manual_play" by a key or a tap); the audio reports read it. */
class PlayTypeRecorder private constructor() {
    fun setPlayType(playType: String) {
        FullAudioTracker.getInstance().playType = playType
    }

    companion object {
        /**
         * Created once with the companion, so getInstance always returns the same object.
         */
        private val recorder = PlayTypeRecorder()

        fun getInstance(): PlayTypeRecorder = recorder
    }
}
