/*
 * Settings model that Gson parses from the subtitle_size key. getConfig chooses between a fresh
 * local read and the registered settings reader.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.fenrivel.novel.ssconfig.SettingsProvider
import com.google.gson.annotations.SerializedName
import lib.sdk.settings.core.config.SettingsManager

/** The short player's subtitle text size (sp), setting "short_player_v542_subtitle_text_size". */
class ShortPlayerV542SubtitleTextSizeModel(
    @SerializedName("subtitle_size")
    private val size: Int = DEFAULT_SIZE_SP,
) {
    /**
     * Zero or negative sizes fall back to 16: a stored 0 gives 16, and 20 gives 20.
     */
    fun getSubtitleSize(): Int = if (size > 0) size else DEFAULT_SIZE_SP

    fun getFontSizeSp(): Int = getSubtitleSize()

    companion object {
        private const val KEY = "short_player_v542_subtitle_text_size"
        const val DEFAULT_SIZE_SP = 16

        /** The newest stored value, or the one its reader holds; the default when none is stored. */
        @JvmStatic
        fun getConfig(newest: Boolean): ShortPlayerV542SubtitleTextSizeModel {
            val default = ShortPlayerV542SubtitleTextSizeModel()
            if (newest) {
                // An exposed, uncached read, in which the default instance's class picks the parse
                // target.
                return SettingsProvider.getNewestValue(KEY, default)
            }
            // A null model from the reader falls back to the default instance, whose size is 16.
            return SettingsManager.obtain(IShortPlayerV542SubtitleTextSizeConfig::class.java).getModel() ?: default
        }
    }
}
