/*
 * Declares the accessor for the model stored under the melolo_land_surface_view_config_v542
 * storage key.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import bu.StorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = "melolo_land_surface_view_config_v542")
interface IMeloloLandSurfaceViewConfig : ISettings {
    fun getModel(): MeloloLandSurfaceViewConfigModel?
}
