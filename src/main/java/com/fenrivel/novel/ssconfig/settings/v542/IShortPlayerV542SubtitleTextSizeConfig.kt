/*
 * Declares the settings contract stored under the short_player_v542_subtitle_text_size key, which
 * exposes its parsed model.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import settingsannotation.SettingsStorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "short_player_v542_subtitle_text_size")
interface IShortPlayerV542SubtitleTextSizeConfig : ISettings {
  fun getModel(): ShortPlayerV542SubtitleTextSizeModel?
}
