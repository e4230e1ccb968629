/*
 * Declares the settings contract tied by its storageKey to the subscribe_experience_optimization
 * entry. ISubscribeExperienceOptimizationConfig$$Impl reads and writes that entry, and its model
 * is null when nothing is stored or the JSON fails to parse.
 */
package com.fenrivel.novel.ssconfig.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import settingsannotation.SettingsStorage

@SettingsStorage(
    storageKey = "subscribe_experience_optimization"
)
interface ISubscribeExperienceOptimizationConfig : ISettings {

    val model: SubscribeExperienceOptimizationModel?

}
