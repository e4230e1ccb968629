/*
 * Holds the series landing page immersive delay in seconds, 5 by default. Equality, hash and text
 * form use only that value, and the companion declares no members.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

/**
 * 剧集落地页沉浸式延迟配置（秒）。
 *
 * 输入 JSON 结构：
 * ```json
 * {
 *   "delay_seconds": 5
 * }
 * ```
 */
class SeriesLandImmersiveDelayV546Config(
    @SerializedName("delay_seconds") private val delaySeconds: Int = 5
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SeriesLandImmersiveDelayV546Config) {
            return false
        }
        return delaySeconds == other.delaySeconds
    }

    override fun hashCode(): Int {
        // The Int itself serves as the hash, so a 5-second config hashes to 5.
        return delaySeconds
    }

    override fun toString(): String {
        return "SeriesLandImmersiveDelayV546Config(delaySeconds=$delaySeconds)"
    }

    companion object SeriesLandImmersiveDelayLoader
}
