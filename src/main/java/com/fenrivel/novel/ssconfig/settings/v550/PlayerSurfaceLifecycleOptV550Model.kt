/*
 * Holds the player surface prewarm and warm-reserve switches and loads them from settings. In
 * non-debug builds, loadModel returns the default, with every flag false and a reserve size of 1.
 * In debug builds, it reads player_surface_lifecycle_opt_v550 and falls back to that default.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import appenv.AppUtil
import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class PlayerSurfaceLifecycleOptV550Model(
    @JvmField
    @SerializedName("enable_dummy_surface_prewarm")
    val enableDummySurfacePrewarm: Boolean = false,
    @JvmField
    @SerializedName("enable_player_warm_reserve")
    val enablePlayerWarmReserve: Boolean = false,
    @JvmField
    @SerializedName("player_warm_reserve_size")
    val playerWarmReserveSize: Int = 1,
    @JvmField
    @SerializedName("enable_unused_next_player_reuse")
    val enableUnusedNextPlayerReuse: Boolean = false,
    @JvmField
    @SerializedName("enable_release_missed_next_player")
    val enableReleaseMissedNextPlayer: Boolean = false
) {
    companion object {
        fun loadModel(useLocal: Boolean): PlayerSurfaceLifecycleOptV550Model {
            val default = PlayerSurfaceLifecycleOptV550Model()
            if (!AppUtil.isDebug()) {
                return default
            }
            // useLocal selects SettingsProvider.getLocalSetting; otherwise getSettingWithOption is
            // called with true as its extra option, and either result is force-unwrapped.
            return if (useLocal) {
                SettingsProvider.getLocalSetting("player_surface_lifecycle_opt_v550", default)!!
            } else {
                SettingsProvider.getSettingWithOption(
                    "player_surface_lifecycle_opt_v550",
                    default,
                    true
                )!!
            }
        }
    }
}
