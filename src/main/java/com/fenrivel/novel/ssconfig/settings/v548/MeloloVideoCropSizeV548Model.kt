/*
 * Holds the video crop setting, a flag and a float threshold defaulting to 0.3, under its own
 * settings key. getConfig uses the AB lookup when okFlag is true and local settings when false,
 * each seeded with a default instance and asserted non-null.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

data class MeloloVideoCropSizeV548Model(
    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("threshold")
    val threshold : Float = 0.3f
) {
    companion object {
        fun getConfig(okFlag: Boolean): MeloloVideoCropSizeV548Model {
            val def = MeloloVideoCropSizeV548Model()
            val config: MeloloVideoCropSizeV548Model = if (okFlag) {
                SettingsProvider.getABValue("melolo_video_crop_size_v548", def)!!
            } else {
                SettingsProvider.getLocalSettings("melolo_video_crop_size_v548", def)!!
            }
            return config
        }
    }
}
