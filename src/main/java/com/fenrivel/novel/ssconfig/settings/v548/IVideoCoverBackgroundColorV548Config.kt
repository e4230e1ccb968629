/*
 * Declares a settings contract, bound by its annotation to storage key
 * video_cover_background_color_v548, with one nullable model getter.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import settingsapi.SettingsStorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "video_cover_background_color_v548")
public interface IVideoCoverBackgroundColorV548Config : ISettings {
  public fun getModel(): VideoCoverBackgroundColorV548Model?
}
