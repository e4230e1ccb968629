/*
 * Pairs show and hide calls by dialog id to log how long each panel stayed up. shown holds the
 * show time of each id that is still open.
 */
package monitor

import android.util.Log
import panel.DialogSizeParams

/** Logs the bottom panels shown with the layout experiment, by id. */
object DialogLayoutMonitor {
    private val shown = HashMap<Int, Long>()

    @JvmStatic
    fun onDialogShow(widthMode: Int, heightMode: Int, dialogId: Int, params: DialogSizeParams) {
        // A second show of the same id replaces the time, so the next hide measures from the
        // latest show.
        shown[dialogId] = System.currentTimeMillis()
        Log.i("DialogLayout", "show $dialogId width=$widthMode height=$heightMode content=${params.contentHeight}")
    }

    @JvmStatic
    fun onDialogHide(dialogId: Int) {
        // A hide with no recorded show logs nothing. For example, a show at 1000 and a hide at
        // 1250 log 250 ms, and the id is then forgotten.
        val since = shown.remove(dialogId) ?: return
        Log.i("DialogLayout", "hide $dialogId after ${System.currentTimeMillis() - since} ms")
    }
}
