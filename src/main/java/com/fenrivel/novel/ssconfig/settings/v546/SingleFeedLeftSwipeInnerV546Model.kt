/*
 * Same shape as the bottom bar model: a group number read under its own experiment key, where
 * isEnabled loads it again on every call and compares it with 1.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * AB (v5.4.6): 沉浸式单端左滑到底部逻辑能否触发
 */
class SingleFeedLeftSwipeInnerV546Model(
    @SerializedName("group")
    val group: Int = 0,
) {
    companion object SingleFeedLeftSwipeInnerLoader {
        fun loadConfig(): SingleFeedLeftSwipeInnerV546Model {
            return SettingsProvider.getABValue(
                "single_feed_left_swipe_inner_v546",
                SingleFeedLeftSwipeInnerV546Model()
            )
        }

        fun isEnabled(): Boolean {
            // Group 2 returns false; only exactly 1 enables.
            return loadConfig().group == 1
        }
    }
}
