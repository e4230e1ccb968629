/*
 * Holds one Gson-parsed boolean, read from the JSON key "enable" and false when absent.
 * Loader.load builds a default instance and reads the "auto_immersive_mode_enable" setting through
 * SettingsReader, on the sticky path when isSticky is true and the plain one otherwise.
 */
package com.fenrivel.novel.ssconfig.settings

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsReader

class AutoImmersiveModeEnableModel(
    @SerializedName("enable")
    val enable: Boolean = false
) {
    class Loader {
        companion object {
            fun load(isSticky: Boolean): AutoImmersiveModeEnableModel {
                val default = AutoImmersiveModeEnableModel()
                if (isSticky) {
                    return SettingsReader.readStickySettings(default, "auto_immersive_mode_enable") as AutoImmersiveModeEnableModel
                }
                return SettingsReader.readSettings(default, "auto_immersive_mode_enable", false) as AutoImmersiveModeEnableModel
            }
        }
    }
}
