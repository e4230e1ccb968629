/*
 * Declares one settings entry under its storage key; getModel returns the parsed model, or null
 * when none is available.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import settingsannotation.SettingsStorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "melolo_interaction_mapping_v546")
interface IMeloloInteractionMappingV546Config : ISettings {
    fun getModel(): MeloloInteractionMappingV546Model?

}
