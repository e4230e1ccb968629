/*
 * Models the scene strategy pool for the push permission prompt under key
 * push_auth_scene_strategy_v546, as parallel lists of scene keys and per-scene frequency configs.
 * The companion loader fetches it through SettingsProvider, with an empty-list instance as the
 * fallback. It uses getABValue when needCacheData is true and getABValueDirect otherwise.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider
import com.fenrivel.novel.ssconfig.model.AbsLibraModel
import com.fenrivel.novel.ssconfig.settings.PushAuthSceneFrequencyModel

/**
 * 推送权限弹窗 v546 场景策略池配置
 * Key: push_auth_scene_strategy_v546
 */
class PushAuthSceneStrategyV546Model(
    @SerializedName("scene_keys") val sceneKeys: List<String> = emptyList(),
    @SerializedName("configs") val configs: List<PushAuthSceneFrequencyModel> = emptyList()
) : AbsLibraModel() {

    companion object PushAuthSceneStrategyLoader {
        /**
         * 加载推送权限弹窗场景策略池配置
         * @param needCacheData 默认 true
         *                      - true: 使用 getABValue() 路径
         *                      - false: 使用 getABValueDirect() 路径
         */
        fun load(needCacheData: Boolean = true): PushAuthSceneStrategyV546Model {
            val defaultModel = PushAuthSceneStrategyV546Model()
            return if (needCacheData) {
                SettingsProvider.getABValue("push_auth_scene_strategy_v546", defaultModel)!!
            } else {
                SettingsProvider.getABValueDirect("push_auth_scene_strategy_v546", defaultModel)!!
            }
        }
    }
}
