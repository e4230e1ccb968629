/*
 * Holds the landscape video crop setting, an on/off flag plus a float threshold that defaults to
 * 0, and reads it under a single settings key, with okFlag choosing between the AB lookup and
 * local settings.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

data class MeloloLandscapeVideoCropSizeV548Model(
    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("threshold")
    val threshold : Float = 0f
) {

    companion object {
        fun getConfig(okFlag: Boolean): MeloloLandscapeVideoCropSizeV548Model {
            val def = MeloloLandscapeVideoCropSizeV548Model()
            val config: MeloloLandscapeVideoCropSizeV548Model = if (okFlag) {
                // Both branches pass a default instance, and !! throws if the provider still
                // returns null.
                SettingsProvider.getABValue("melolo_landscape_video_crop_size_v548", def)!!
            } else {
                SettingsProvider.getLocalSettings("melolo_landscape_video_crop_size_v548", def)!!
            }
            return config
        }
    }
}
