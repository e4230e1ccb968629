/*
 * Settings interface bound to storage key push_auth_scene_strategy_v546; getModel returns its
 * parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import bu.StorageKey

@StorageKey(storageKey = "push_auth_scene_strategy_v546")
interface IPushAuthSceneStrategyV546Config : ISettings {

    fun getModel(): PushAuthSceneStrategyV546Model?

}
