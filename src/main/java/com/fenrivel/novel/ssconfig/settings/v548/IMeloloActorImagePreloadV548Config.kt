/*
 * Declares the settings contract under "melolo_actor_image_preload_v548", whose getModel yields a
 * ScrollPreloadConfig or null.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import settingsannotation.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings
import preload.ScrollPreloadConfig

@StorageKey(storageKey = "melolo_actor_image_preload_v548")
interface IMeloloActorImagePreloadV548Config : ISettings {
    fun getModel(): ScrollPreloadConfig?
}
