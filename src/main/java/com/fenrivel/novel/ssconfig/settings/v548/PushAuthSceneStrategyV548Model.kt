/*
 * Models a scene-based push permission strategy as a list of scene keys and a list of per-scene
 * frequency configs. getConfig checks two gates in order, the PushAuthGate switch and then a
 * region check against defaultSceneKeys. If either gate fails, it returns an instance whose lists
 * are empty.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider
import com.fenrivel.novel.ssconfig.model.AbsLibraModel
import com.fenrivel.novel.ssconfig.settings.PushAuthSceneFrequencyModel
import actor.ActorApi
import gate.PushAuthGate

/**
 * 权限请求场景策略模型
 *
 * 用于配置基于场景的权限请求策略
 */
class PushAuthSceneStrategyV548Model(
    /**
     * 场景key列表
     *
     * 用于标识需要配置策略的场景
     */
    @SerializedName("scene_keys")
    val sceneKeys: List<String> = listOf(),
    /**
     * 场景配置列表
     */
    @SerializedName("configs")
    val configs: List<PushAuthSceneFrequencyModel> = listOf(),
) : AbsLibraModel() {

    companion object {
        /**
         * 包含 ID、TH、PH
         */
        val defaultSceneKeys: List<String> = listOf(
            "ID",
            "TH",
            "PH",
        )

        /**
         * 获取配置
         * 自动检查 PushAuthGate.isEnabled() 和 ActorApi.Holder.getInstance().isInRegions()
         */
        fun getConfig(okFlag: Boolean = true): PushAuthSceneStrategyV548Model {
            val defModel = PushAuthSceneStrategyV548Model()

            // 自动检查 PushAuthGate.isEnabled()
            if (!PushAuthGate.isEnabled(false)) {
                return defModel
            }

            // 自动检查 ActorApi.Holder.getInstance().isInRegions()
            if (!ActorApi.Holder.getInstance().isInRegions(defaultSceneKeys)) {
                return defModel
            }

            // The stored value is read only when both gates pass. Because okFlag defaults to true,
            // a call with no argument gets the AB value, and !! throws if the provider returns
            // null.
            return if (okFlag) {
                SettingsProvider.getABValue("push_auth_scene_strategy_v548", defModel)!!
            } else {
                SettingsProvider.getLocalSettings("push_auth_scene_strategy_v548", defModel)!!
            }
        }
    }
}
