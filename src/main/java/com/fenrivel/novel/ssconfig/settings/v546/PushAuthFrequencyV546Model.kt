/*
 * Holds the frequency-control settings for the push permission prompt under key
 * push_auth_frequency_v546: per-scene recent-day limits plus one global model. The loader reads
 * these through SettingsProvider, passing a default instance built from DefaultListsProvider lists
 * and the GlobalFrequencyModel defaults. Callers look up one scene's limits with
 * findRecentDayFrequency and check the whole configuration with isConfigValid. isConfigValid walks
 * the scene keys, then the scene configs, then the global model, and stops at the first failed
 * check.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider
import com.fenrivel.novel.ssconfig.model.AbsLibraModel
import com.fenrivel.novel.ssconfig.settings.PushAuthRecentDayFrequencyModel
import com.fenrivel.novel.ssconfig.settings.PushAuthSceneFrequencyModel
import pushauth.DefaultListsProvider

/**
 * 推送权限弹窗 v546 频控配置
 * Key: push_auth_frequency_v546
 */
class PushAuthFrequencyV546Model(
    @SerializedName("scene_keys") private val sceneKeys: List<String>? = DefaultListsProvider.defaultSceneKeys(),
    @SerializedName("configs") private val configs: List<PushAuthSceneFrequencyModel?>? = DefaultListsProvider.defaultConfigs(),
    @SerializedName("global_frequency_model") val globalFrequencyModel: GlobalFrequencyModel? = GlobalFrequencyModel()
) : AbsLibraModel() {

    /**
     * 获取特定场景的近 N 天频控配置
     * @param sceneKey 场景标识
     */
    fun findRecentDayFrequency(sceneKey: String): PushAuthRecentDayFrequencyModel? {
        // Returns the first matching entry's limits. The result is null when configs is null, when
        // no entry has that key, or when the match has no recent-day model. Null entries never
        // match, because their sceneKey reads as null.
        return configs?.find { it?.sceneKey == sceneKey }?.recentDayFrequencyModel
    }

    /**
     * 校验配置数据是否合法
     * @return true 合法，false 不合法
     */
    fun isConfigValid(): Boolean {
        // 基础空校验
        val tempSceneKeys = sceneKeys ?: return false
        val tempConfigs = configs ?: return false

        // version 校验：必须为 1
        if (version != 1) return false

        // scene_keys 校验：非空，String，元素非空，无重复项
        if (tempSceneKeys.isEmpty()) return false
        // isNullOrBlank also rejects null elements that JSON parsing can place in the list.
        if (!tempSceneKeys.all { !it.isNullOrBlank() }) return false
        // Duplicates shrink distinct(): for ["a","b","a"] the sizes are 2 and 3, so validation
        // fails.
        if (tempSceneKeys.distinct().size != tempSceneKeys.size) return false

        // configs 长度与 scene_keys 一致
        if (tempConfigs.size != tempSceneKeys.size) return false

        // configs 中每一项：scene_key 非空字符串，且近 N 天频控有效
        if (!tempConfigs.all { !it?.sceneKey.isNullOrBlank() && it?.recentDayFrequencyModel.isRecentDayValid() }) return false

        // configs 中最后一项的 scene_key 必须与 scene_keys 的最后一项一致
        val configKeys = tempConfigs.mapNotNull { it?.sceneKey }
        // configKeys is never empty here, because the size and non-blank checks above ensure one
        // key per config, so last() does not throw. Only the last keys are compared, not every
        // position.
        if (configKeys.last() != tempSceneKeys.last()) return false

        // global_frequency_model 校验定值
        if (globalFrequencyModel?.isEnabled() != true) return false

        return true
    }

    /**
     * The nullable receiver lets the configs check call this on possibly null entries. After the
     * null test, a smart cast reads dayCount and limit, and both must be positive.
     */
    fun PushAuthRecentDayFrequencyModel?.isRecentDayValid(): Boolean {
        return this != null && dayCount > 0 && limit > 0
    }

    /**
     * 全局频控模型
     */
    class GlobalFrequencyModel(
        @SerializedName("one_day_limit") val oneDayLimit: Int = 2,
        @SerializedName("min_show_interval") val minShowInterval: Int = 7200,
        @SerializedName("recent_day_frequency_model") val recentDayFrequencyModel: RecentDayFrequencyModel? = RecentDayFrequencyModel(30, 6),
        @SerializedName("continuous_closed_frequency_model") val continuousCLOSEDFrequencyModel: RecentDayFrequencyModel? = RecentDayFrequencyModel(30, 4)
    ) {
        /**
         * 校验全局配置是否启用
         */
        fun isEnabled(): Boolean {
            // All four must hold. A missing nested model fails through the == true comparison, and
            // the defaults (2, 7200, 30/6, 30/4) pass.
            return oneDayLimit > 0 &&
                    minShowInterval > 0 &&
                    recentDayFrequencyModel?.isValid() == true &&
                    continuousCLOSEDFrequencyModel?.isValid() == true
        }
    }

    /**
     * 近 N 天频控配置
     */
    class RecentDayFrequencyModel(
        @SerializedName("day_count") val dayCount: Int = 0,
        @SerializedName("limit") val limit: Int = 0
    ) {
        /**
         * 校验单项配置是否有效（dayCount 和 limit 均为正整数）
         */
        fun isValid(): Boolean {
            return dayCount > 0 && limit > 0
        }
    }

    companion object PushAuthFrequencyLoader {
        /**
         * 加载推送权限弹窗频控配置
         * @param needCacheData 默认 true
         *                      - true: 使用 getABValue() 路径
         *                      - false: 使用 getABValueDirect() 路径
         */
        fun load(needCacheData: Boolean = true): PushAuthFrequencyV546Model {
            val defaultModel = PushAuthFrequencyV546Model()
            return if (needCacheData) {
                SettingsProvider.getABValue("push_auth_frequency_v546", defaultModel)!!
            } else {
                SettingsProvider.getABValueDirect("push_auth_frequency_v546", defaultModel)!!
            }
        }
    }
}
