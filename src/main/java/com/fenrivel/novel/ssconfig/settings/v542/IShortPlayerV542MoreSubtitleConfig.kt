/*
 * Declares the settings contract stored under the short_player_v542_more_subtitle key, which
 * exposes its parsed model.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import settingsannotation.SettingsStorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "short_player_v542_more_subtitle")
interface IShortPlayerV542MoreSubtitleConfig : ISettings {
  fun getModel(): ShortPlayerV542MoreSubtitleModel?
}
