/*
 * Holds the enable flag of the subscribe_experience_optimization setting. Companion helpers read
 * the server AB value for that key through SettingsProvider and fall back to a default whose
 * enable is false. Equality, hashing and toString use only enable, so any two instances with the
 * same flag compare equal.
 */
package com.fenrivel.novel.ssconfig.settings

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class SubscribeExperienceOptimizationModel(
    @SerializedName("enable")
    val enable: Boolean = false
) {

    companion object {
        fun createDefault(): SubscribeExperienceOptimizationModel =
            SubscribeExperienceOptimizationModel()

        /**
         * 获取 AB 测试值
         * @return SubscribeExperienceOptimizationModel 对象, 默认值为 createDefault()
         */
        fun getAbValue(): SubscribeExperienceOptimizationModel {
            // createDefault() is the fallback, so isEnabled returns false whenever
            // SettingsProvider hands back that default.
            return SettingsProvider.getServerABValue(
                "subscribe_experience_optimization",
                createDefault()
            )
        }

        fun isEnabled(): Boolean {
            return getAbValue().enable
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeExperienceOptimizationModel) return false

        return enable == other.enable
    }

    override fun hashCode(): Int {
        return enable.hashCode()
    }

    override fun toString(): String {
        return "SubscribeExperienceOptimizationModel(enable=$enable)"
    }
}
