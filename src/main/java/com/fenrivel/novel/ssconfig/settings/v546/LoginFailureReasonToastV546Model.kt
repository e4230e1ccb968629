/*
 * Holds the login-failure toast flag, false unless the setting says otherwise. getEnableConfig
 * fetches the model from SettingsProvider, recording an exposure or not as isExpose asks, and
 * returns its enable value.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 登录失败时是否在底部toast展示失败的原因
 */
class LoginFailureReasonToastV546Model(
    @SerializedName("enable") private val enable: Boolean = false // 默认不需要底部toast提示
) {

    fun getEnable(): Boolean {
        return enable
    }

    companion object {

        fun getEnableConfig(isExpose: Boolean): Boolean {
            // The fallback model, with enable false, is passed along with the key.
            val defaultValue = LoginFailureReasonToastV546Model()
            return if (isExpose) {
                val model =
                    SettingsProvider.getExposedValue("login_failure_reason_toast_v546", defaultValue)
                model.getEnable()
            } else {
                val model =
                    SettingsProvider.getValueWithoutExposure("login_failure_reason_toast_v546", defaultValue)
                model.getEnable()
            }
        }
    }

}
