/*
 * Declares the settings contract stored under push_auth_scene_strategy_v548, which exposes one
 * nullable parsed model.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import settingsapi.SettingsStorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "push_auth_scene_strategy_v548")
interface IPushAuthSceneStrategyV548Config : ISettings {
    val model: PushAuthSceneStrategyV548Model?

}
