/*
 * Declares a settings interface bound by @SettingsKey to one storage key, exposing a single
 * nullable model getter that its matching $$Impl class implements.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import bu.SettingsKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsKey(storageKey = "short_player_v550_subtitle_ttnet")
interface IShortPlayerV550SubtitleTTNetConfig : ISettings {
    /**
     * settings的key为“short_player_v550_subtitle_ttnet”，返回该key对应Json解析出的model
     * @return ShortPlayerV550SubtitleTTNetModel
     */
    fun getModel(): ShortPlayerV550SubtitleTTNetModel?
}
