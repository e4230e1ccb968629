/*
 * Implementers supply shouldCollect and the video data, and the interface derives the listener's
 * isCollect and source from them.
 */
package collect

import actors.ICollectRelatedDramaListener
import com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData

/** A season item's follow button asks to collect (or uncollect) its series. */
interface CollectRequest : ICollectRelatedDramaListener {
    fun shouldCollect(): Boolean

    fun getVideoData(): SaasVideoData

    override fun isCollect(): Boolean = shouldCollect()

    /**
     * Any non-null content type gives the movie source, and null gives the series source.
     */
    override fun getSource(): String? = if (getVideoData().contentType != null) "movie_season" else "series_season"
}
