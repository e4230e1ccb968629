/*
 * Login-session expiry settings read from melolo_login_session_v542, either fresh or cached; both
 * flags default to false and threshold defaults to 600,000 (10 * 60 * 1000).
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 登录态过期配置
 */
data class LoginSessionExpiredV542Model(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("enable_fallback")
    val enableFallback: Boolean = false,
    @SerializedName("threshold")
    val threshold: Long = 10 * 60 * 1000L
) {
    companion object {
        /**
         * 创建默认配置
         */
        fun createDefault(): LoginSessionExpiredV542Model {
            return LoginSessionExpiredV542Model()
        }

        /**
         * 获取配置是否开启
         */
        fun isEnabled(loadNewestConfig: Boolean = true): Boolean {
            // Delegates to loadModel, so with the default argument it reads the newest value.
            return loadModel(loadNewestConfig).enable
        }

        fun loadModel(loadNewestConfig: Boolean = true): LoginSessionExpiredV542Model {
            val default = createDefault()
            return if (loadNewestConfig) {
                // The !! throws if the provider returns null even though a default was given.
                SettingsProvider.getNewestValue("melolo_login_session_v542", default)!!
            } else {
                SettingsProvider.getCachedValue("melolo_login_session_v542", default)!!
            }
        }
    }
}
