/*
 * Ties the audio page's progress bar to its fragment: a drag sets isProgressLocked so player
 * updates leave the thumb alone and keeps the time tip under the thumb, and release clears the
 * lock, hides the tip and seeks.
 */
package app.novel.feature.audio.page

import android.view.View
import android.widget.SeekBar
import com.fenrivel.novel.speech.page.AudioPlayFragment

/** Dragging the progress bar: the tip shows the time under the thumb; letting go seeks there. */
class SeekTipChangeListener(private val fragment: AudioPlayFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set by code also arrives here with fromUser false, and it must not move the
        // tip.
        if (fromUser) {
            fragment.updateSeekTip(seekBar)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // The player's progress must not move the thumb while the user holds it.
        fragment.isProgressLocked = true
        fragment.updateSeekTip(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.isProgressLocked = false
        fragment.seekTipView?.visibility = View.GONE
        fragment.seekTo(seekBar.progress)
    }
}
