/*
 * Maps the history route group from settings. Every helper calls readGroup, which reads the model
 * fresh each time and normalises the group. isEnabled and isRouted are the same test: the group is
 * non-zero.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * group 取值 0、1、2，0 为默认逻辑，其余值按 0 兜底
 */
class SingleFeedHistoryRouteV544Model(
    @SerializedName("group")
    val group: Int = 0,
) {
    companion object {
        fun defaultModel(): SingleFeedHistoryRouteV544Model {
            return SingleFeedHistoryRouteV544Model()
        }

        fun readGroup(): Int {
            val model = SettingsProvider.getSettingsOrDefault<SingleFeedHistoryRouteV544Model>(
                "single_feed_history_route_v544",
                defaultModel()
            )
            // A null model counts as group 0. sanitizeGroup then turns any value outside 0 to 2
            // into 0, so a configured 5 makes isRouted and isEnabled false.
            return sanitizeGroup(model?.group ?: 0)
        }

        fun isEnabled(): Boolean {
            return isRouted()
        }

        fun isGroupTwo(): Boolean {
            return readGroup() == 2
        }

        fun isRouted(): Boolean {
            return readGroup() != 0
        }

        fun sanitizeGroup(group: Int): Int {
            return when (group) {
                0, 1, 2 -> group
                else -> 0
            }
        }
    }
}
