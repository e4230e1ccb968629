/*
 * Process-wide flag held only in memory. @Volatile makes a setEnabled call visible to readers on
 * every thread.
 */
package com.fenrivel.novel.ssconfig.settings.v486

/** Whether bottom panels keep clear of a shown navigation bar (off unless set). */
object NavBarHideV486Model {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
