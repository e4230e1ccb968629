/*
 * Fresco controller listener for the audio page's cover. When the final image is set it clears the
 * view's background; on failure it only logs.
 */
package app.novel.feature.audio.page

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.fenrivel.novel.speech.page.AudioPlayFragment
import lib.novel.base.log.Logger

/** Takes the default cover away once the book's cover has loaded; a failed load keeps it. */
class AudioCoverLoader(
    private val coverView: SimpleDraweeView,
    private val fragment: AudioPlayFragment,
    private val coverUrl: String
) : BaseControllerListener<ImageInfo>() {
    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        // Skips the change once the fragment is no longer added, since the load can finish after
        // the page is gone.
        if (fragment.isAdded) {
            coverView.background = null
        }
    }

    override fun onFailure(id: String?, throwable: Throwable?) {
        // Logs the URL with the throwable and changes nothing else.
        Logger.w("AudioCoverLoader", "cover %s failed: %s", coverUrl, throwable)
    }
}
