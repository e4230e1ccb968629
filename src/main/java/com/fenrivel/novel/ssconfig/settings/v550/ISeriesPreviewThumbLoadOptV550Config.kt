/*
 * Declares a settings interface bound by @SettingsKey to one storage key, exposing a single
 * nullable model getter that its matching $$Impl class implements.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import bu.SettingsKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsKey(storageKey = "series_preview_thumb_load_opt_v550")
interface ISeriesPreviewThumbLoadOptV550Config : ISettings {
    /**
     * settings的key为“series_preview_thumb_load_opt_v550”，返回该key对应Json解析出的model
     * @return SeriesPreviewThumbLoadOptV550Model
     */
    fun getModel(): SeriesPreviewThumbLoadOptV550Model?
}
