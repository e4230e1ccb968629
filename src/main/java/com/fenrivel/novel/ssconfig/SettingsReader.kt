/*
 * Thin adapter that reorders arguments onto SettingsProvider.read. read and readStickySettings
 * make the same exposed, sticky call, and readSettings always reads the newest value, passing
 * noExposure inverted as expose.
 */
package com.fenrivel.novel.ssconfig

/** Key reads of the settings in the (default, key) order some models call them with; see [SettingsProvider]. */
object SettingsReader {
    @JvmStatic
    fun <T> read(default: T, key: String): T = SettingsProvider.read(key, default, expose = true, cached = true)

    /** A read that keeps the session's first value. */
    @JvmStatic
    fun <T> readStickySettings(default: T, key: String): T = SettingsProvider.read(key, default, expose = true, cached = true)

    /** A read of the newest value; exposed unless told otherwise. */
    @JvmStatic
    fun <T> readSettings(default: T, key: String, noExposure: Boolean): T =
        SettingsProvider.read(key, default, expose = !noExposure, cached = false)
}
