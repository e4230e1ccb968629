/*
 * Declares the calls a page makes on its subtitle layer. These cover holder selection and
 * immersive changes, bottom height and info panel state for layout, player progress, subtitle
 * lines from the engine, visibility and clearing. The implementation decides how each call changes
 * what is shown.
 */
package subtitleview

import com.ss.ttvideoengine.TTVideoEngine
import inject.ActorPageState
import subtitleinfo.ActorPageInfo

/** The subtitle layer of an episode page, as the page drives it. */
interface ISeriesSubtitleView {
    fun onInfoPanelStateChanged()

    fun setBottomHeight(height: Int)

    fun onHolderSelected(isImmersive: Boolean)

    fun onHolderUnselected()

    /** The player's position and length, in milliseconds. */
    fun onProgressUpdate(progress: Int, duration: Int)

    /** A subtitle line the engine delivers (null: none at the moment). */
    fun updateSubtitle(ttVideoEngine: TTVideoEngine?, info: ActorPageInfo?)

    fun updateVisibility(visible: Boolean)

    fun clearSubtitle()

    fun onImmersiveModeChanged(isImmersive: Boolean)

    fun setViewInjectDepend(depend: ActorPageState)
}
