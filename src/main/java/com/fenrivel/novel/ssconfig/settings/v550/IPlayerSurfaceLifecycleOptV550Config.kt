/*
 * Declares the contract for setting player_surface_lifecycle_opt_v550; getModel yields its parsed
 * model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import settingsannotation.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = "player_surface_lifecycle_opt_v550")
interface IPlayerSurfaceLifecycleOptV550Config : ISettings {
    fun getModel(): PlayerSurfaceLifecycleOptV550Model?
}
