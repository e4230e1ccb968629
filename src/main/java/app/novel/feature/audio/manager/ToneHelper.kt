/*
 * Shared state for one voice request: the voice asked for, a once-only toast flag, and the voice
 * that AudioToneManager reports now.
 */
package app.novel.feature.audio.manager

import shared.novel.app.audio.data.AudioToneManager

/** The voice asked for when a book started playing, to tell once when the player could not use it. */
class ToneHelper private constructor() {
    /** -1 when no voice was asked for. */
    var requestedToneId = -1
    var hasShownToast = false

    val currentToneId: Int
        get() = AudioToneManager.getInstance().currentTone

    fun request(toneId: Int) {
        requestedToneId = toneId
        // A new request resets the toast flag, so each request can show the toast once.
        hasShownToast = false
    }

    companion object {
        private val helper = ToneHelper()

        @JvmStatic
        fun instance(): ToneHelper = helper
    }
}
