/*
 * Declares the settings contract stored under the melolo_widget_long_term_reverse_v542 key, which
 * exposes a parsed model.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import settingsannotation.SettingsStorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "melolo_widget_long_term_reverse_v542")
interface IMeloloWidgetLongTermReverseV542Config : ISettings {
  fun getModel(): MeloloWidgetLongTermReverseV542Model?
}
