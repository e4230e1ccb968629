/*
 * Declares one settings entry under its storage key; getModel returns the parsed model, or null
 * when none is available.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import settingsannotation.SettingsStorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "melolo_short_play_live_action_ad_test")
interface IMeloloShortPlayLiveActionAdV546 : ISettings {
    fun getModel(): MeloloShortPlayLiveActionAdV546Model?

}
