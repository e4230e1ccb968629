/*
 * Holds two nullable integers that Gson fills from the JSON keys day_count and limit.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName

class CoinWidgetRecentDayFrequencyModel(
    @SerializedName("day_count")
    private val dayCount: Int? = null ,

    @SerializedName("limit")
    private val limit: Int? = null

) {
}
