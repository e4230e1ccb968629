/*
 * Shows a plain alert with a title, a message and a button that only dismisses it, and returns
 * whether the alert was shown.
 */
package lib.novel.app.popup

import android.app.Activity
import android.app.AlertDialog
import e.books.reading.apps.R
import lib.novel.base.log.Logger

/**
 * The reward dialog that asks a signed-out user to sign in to keep the coins of a task page
 * entrance (such as leave_app_coin). With checkOnceSession it shows at most once while the app runs.
 */
object RewardDialogHelper {
    /**
     * Never reset, so it lasts as long as the process. Calls made without checkOnceSession still
     * set it, which blocks later calls that do check it.
     */
    private var shownThisSession = false

    @JvmStatic
    fun tryShowDialog(activity: Activity?, autoShow: Boolean, enterFrom: String?, checkOnceSession: Boolean): Boolean {
        // A null or finishing activity returns false and leaves the flag unchanged.
        if (activity == null || activity.isFinishing) {
            return false
        }
        if (checkOnceSession && shownThisSession) {
            return false
        }
        // Set before the dialog is built and shown.
        shownThisSession = true
        Logger.info("RewardDialogHelper", "show reward dialog, enterFrom=%s, autoShow=%b", enterFrom, autoShow)
        AlertDialog.Builder(activity)
            .setTitle(R.string.reward_dialog_title)
            .setMessage(R.string.reward_dialog_message)
            .setPositiveButton(R.string.reward_dialog_ok, null)
            .show()
        return true
    }
}
