/*
 * An episode counts as having subtitles only when it is non-null, its subtitle id is not 0, and
 * its subtitle list is not empty.
 */
package seriesvideo

import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData

object SeriesVideoHelper {
    /** Whether the episode has a subtitle track (landscape pages always show one when it has). */
    @JvmStatic
    fun hasSubtitle(videoData: SaasVideoData?, landscape: Boolean): Boolean =
        videoData != null && videoData.subtitleId != 0 && videoData.subtitles.isNotEmpty()
}
