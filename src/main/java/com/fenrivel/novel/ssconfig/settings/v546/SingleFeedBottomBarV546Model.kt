/*
 * Maps the single-feed bottom bar experiment to a group number and exposes loading and an on/off
 * check through the companion object. Each isEnabled call loads the model from SettingsProvider
 * again rather than caching it.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * AB (v5.4.6): 沉浸式单端feed底部bar实验配置模型。
 */
class SingleFeedBottomBarV546Model(
    @SerializedName("group")
    val group: Int = 0,
) {
    companion object SingleFeedBottomBarLoader {
        /**
         * 读取实验配置，未命中时使用默认模型。
         */
        fun loadConfig(): SingleFeedBottomBarV546Model {
            return SettingsProvider.getABValue(
                "single_feed_bottom_bar_v546",
                SingleFeedBottomBarV546Model()
            )
        }

        /**
         * group 为 1 时返回 true。
         */
        fun isEnabled(): Boolean {
            // Only group 1 counts, so 0, 2 or any other value gives false.
            return loadConfig().let {
                it.group == 1
            }
        }
    }
}
