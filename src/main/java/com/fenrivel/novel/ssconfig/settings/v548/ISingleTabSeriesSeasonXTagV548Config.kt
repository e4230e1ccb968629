/*
 * Declares a settings contract, bound by its annotation to storage key
 * single_tab_series_season_x_tag_v548, with one nullable model getter.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import settingsapi.SettingsStorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "single_tab_series_season_x_tag_v548")
public interface ISingleTabSeriesSeasonXTagV548Config : ISettings {
  public fun getModel(): SingleTabSeriesSeasonXTagV548Model?
}
