/*
 * Three nested lookups lead from a layer view to the episode: getPlayContext, then getCurrentItem,
 * then getVideoData. Each may return null, so callers must check at every step.
 */
package inject

import com.belnevio.read.component.shortvideo.impl.v2.view.adapter.AbsDataAdapter

/** What a layer view of the series page is handed to reach the page's player. */
interface ActorPageState {
    fun getPlayContext(): PlayContext?
}

/** The series page's list: its adapter (with the player) and the item being watched. */
interface PlayContext {
    fun getAdapter(): AbsDataAdapter?

    fun getCurrentItem(): PlayItem?
}

/** A page of the series list and the episode it shows. */
interface PlayItem {
    fun getVideoData(): com.belnevio.read.component.shortvideo.data.saas.video.SaasVideoData?
}
