/*
 * Logs a failed profile read as a warning with the error's message; the error is not rethrown.
 */
package com.fenrivel.novel.pages.mine.settings

import android.util.Log
import io.reactivex.functions.Consumer

/** A profile that could not be read is only logged; the page keeps what it shows. */
object ProfileErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.w("SettingFragment", "read profile failed: " + t.message)
    }
}
