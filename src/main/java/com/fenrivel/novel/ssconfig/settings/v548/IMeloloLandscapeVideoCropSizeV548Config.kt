/*
 * Declares the settings contract under "melolo_landscape_video_crop_size_v548", whose getModel
 * returns the parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import settingsannotation.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = "melolo_landscape_video_crop_size_v548")
interface IMeloloLandscapeVideoCropSizeV548Config : ISettings {
    fun getModel(): MeloloLandscapeVideoCropSizeV548Model?
}
