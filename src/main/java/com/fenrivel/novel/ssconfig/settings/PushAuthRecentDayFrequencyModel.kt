/*
 * Maps the JSON fields day_count and limit through Gson into a push-auth recent-day frequency
 * setting.
 */
package com.fenrivel.novel.ssconfig.settings

import com.google.gson.annotations.SerializedName

class PushAuthRecentDayFrequencyModel(
    @SerializedName("day_count")
    val dayCount: Int,
    @SerializedName("limit")
    val limit: Int
)
