/*
 * A dialog base whose swipe state, progress and size are written only through its own setters.
 * Subclasses react through onPanelProgressChanged and may give a fixed height through
 * customHeight.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import datasource.ReaderDataSource
import panel.DialogSizeParams

/**
 * A bottom panel opened over a player page: it is shown as a panel, can be swiped away (the
 * swipe's progress fades the page's dim) and knows its content height.
 */
open class BaseLayerDialog(
    activity: Activity,
    protected val dataSource: ReaderDataSource?,
) : Dialog(activity) {
    var panelSize: DialogSizeParams? = null
        private set
    var dismissedBySwipe = false
        private set
    var panelProgress = 1f
        private set

    /** Shows the panel (its show() hands on to this). */
    open fun showPanel() {
        // Both values are reset before showing so that a reopened panel does not keep the last
        // swipe's state.
        dismissedBySwipe = false
        panelProgress = 1f
        super.show()
    }

    /** A fixed height of the panel, or null for its content's. */
    open fun customHeight(): Int? = null

    /** The panel moved: 1 fully shown, 0 gone. */
    open fun onPanelProgressChanged(progress: Float) {
    }

    fun setPanelSize(params: DialogSizeParams) {
        panelSize = params
    }

    fun updatePanelProgress(progress: Float) {
        // The progress is clamped first, so the dim is 0.5 times progress: 0.4 gives 0.2, and 1.7
        // clamps to 1 and gives 0.5. With no window, only the hook runs.
        panelProgress = progress.coerceIn(0f, 1f)
        window?.setDimAmount(0.5f * panelProgress)
        onPanelProgressChanged(panelProgress)
    }

    fun setDismissBySwipe(bySwipe: Boolean) {
        dismissedBySwipe = bySwipe
    }
}
