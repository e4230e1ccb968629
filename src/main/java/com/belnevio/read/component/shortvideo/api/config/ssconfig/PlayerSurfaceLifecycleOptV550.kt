/*
 * Holds player and surface lifecycle switches under one settings key, through two independent lazy
 * holders that call SettingsLoader.load with the async flag set to true or to false. Each holder
 * caches its own first result, so the sync and async instances are loaded separately and need not
 * be the same object.
 */
package com.belnevio.read.component.shortvideo.api.config.ssconfig

import com.google.gson.annotations.SerializedName

import settings.SettingsLoader

/**
 * In the constructor defaults every switch is off and the reserve size is 1.
 */
class PlayerSurfaceLifecycleOptV550(
    @SerializedName("enable_dummy_surface_prewarm")
    @JvmField
    val enableDummySurfacePrewarm: Boolean = false,

    @SerializedName("enable_player_warm_reserve")
    @JvmField
    val enablePlayerWarmReserve: Boolean = false,

    @SerializedName("player_warm_reserve_size")
    @JvmField
    val playerWarmReserveSize: Int = 1,

    @SerializedName("enable_unused_next_player_reuse")
    @JvmField
    val enableUnusedNextPlayerReuse: Boolean = false,

    @SerializedName("enable_release_missed_next_player")
    @JvmField
    val enableReleaseMissedNextPlayer: Boolean = false
) {

    companion object {
        /**
         * This holder is separate from lazyAsyncInstance, so calling getSyncInstance first leaves
         * the async holder unloaded.
         */
        private val lazyInstance = lazy { loadSync() }

        private val lazyAsyncInstance = lazy { loadAsync() }

        private fun loadAsync(): PlayerSurfaceLifecycleOptV550 {
            return SettingsLoader.load(
                "player_surface_lifecycle_opt_v550",
                PlayerSurfaceLifecycleOptV550(),
                true
            )
        }

        private fun loadSync(): PlayerSurfaceLifecycleOptV550 {
            return SettingsLoader.load(
                "player_surface_lifecycle_opt_v550",
                PlayerSurfaceLifecycleOptV550(),
                false
            )
        }

        fun getAsyncInstance(): PlayerSurfaceLifecycleOptV550 {
            return lazyAsyncInstance.value
        }

        fun getSyncInstance(): PlayerSurfaceLifecycleOptV550 {
            return lazyInstance.value
        }

        /**
         * The async holder is the default, and passing false selects the sync one; a holder that
         * is already loaded keeps its cached value either way.
         */
        fun getInstanceByFlag(isAsync: Boolean = true): PlayerSurfaceLifecycleOptV550 {
            return if (isAsync) getAsyncInstance() else getSyncInstance()
        }
    }
}
