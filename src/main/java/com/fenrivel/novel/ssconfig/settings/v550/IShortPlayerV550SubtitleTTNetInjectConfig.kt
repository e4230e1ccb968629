/*
 * Declares the setting stored under short_player_v550_subtitle_ttnet_inject, whose getModel
 * returns the parsed model or null when none is available.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import settingsannotation.SettingsStorage

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorage(
    storageKey = "short_player_v550_subtitle_ttnet_inject"
)
interface IShortPlayerV550SubtitleTTNetInjectConfig: ISettings {

    fun getModel(): ShortPlayerV550SubtitleTTNetInjectModel?


}
