/*
 * Coin-widget experiment settings: a group number, three recent-day frequency models defaulting to
 * (1, 1), (1, 1) and (3, 1), and a nullable close cooldown defaulting to 7.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName

/**
 * 获豆引导 Widget 实验配置(Melolo 5.4.2)
 */
data class MeloloCoinWidgetAdoptionV542Model(
    @SerializedName("group")
    val group: Int = 0,

    @SerializedName("recent_day_frequency_model")
    val recentDayFrequencyModel: CoinWidgetRecentDayFrequencyModel = CoinWidgetRecentDayFrequencyModel(1, 1),

    @SerializedName("reward_recent_day_frequency_model")
    val rewardRecentDayFrequencyModel: CoinWidgetRecentDayFrequencyModel = CoinWidgetRecentDayFrequencyModel(1, 1),

    @SerializedName("launch_recent_day_frequency_model")
    val launchRecentDayFrequencyModel: CoinWidgetRecentDayFrequencyModel = CoinWidgetRecentDayFrequencyModel(3, 1),

    /** 显式关闭后的冷却天数 */
    @SerializedName("explicit_close_cooldown_days")
    val explicitCloseCooldownDays: Int? = 7,
) {
    companion object {
        /**
         * Built once, on the first read of its value, while other threads wait; it holds a plain
         * all-defaults instance and reads no settings.
         */
        val defaultLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getDefault(loadNewestConfig = true)
        }

        /**
         * The flag is ignored, and each call returns a new instance with the constructor defaults.
         */
        private fun getDefault(loadNewestConfig: Boolean): MeloloCoinWidgetAdoptionV542Model {
            return MeloloCoinWidgetAdoptionV542Model()
        }
    }
}
