/*
 * Wraps the no-network login reminder flag. getEnableConfig picks SettingsProvider's exposed or
 * non-exposed read according to isExpose and returns the resulting model's enable field.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 登录页，当前网络不可用时，点击登录后立即 toast 失败提示
 */
class LoginNoNetworkReminderV546Model(
    @SerializedName("enable") private val enable: Boolean = false
) {
    // 默认开关是关的

    fun getEnable(): Boolean {
        return enable
    }

    companion object {

        fun getEnableConfig(isExpose: Boolean): Boolean {
            // A fresh default with enable false goes to SettingsProvider as the default value for
            // either read.
            val defaultValue = LoginNoNetworkReminderV546Model()
            return if (isExpose) {
                val model =
                    SettingsProvider.getExposedValue("login_no_network_reminder_v546", defaultValue)
                model.getEnable()
            } else {
                val model =
                    SettingsProvider.getValueWithoutExposure("login_no_network_reminder_v546", defaultValue)
                model.getEnable()
            }
        }
    }

}
