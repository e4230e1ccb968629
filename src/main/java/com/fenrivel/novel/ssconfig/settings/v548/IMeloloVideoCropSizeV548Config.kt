/*
 * Declares the settings contract stored under melolo_video_crop_size_v548, which exposes one
 * nullable parsed model.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import settingsapi.SettingsStorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "melolo_video_crop_size_v548")
interface IMeloloVideoCropSizeV548Config : ISettings {
    val model: MeloloVideoCropSizeV548Model?

}
