/*
 * Maps the JSON settings object stored under KEY onto four boolean flags, each false when absent,
 * and exposes three of them read-only. The companion builds an all-false default and asks
 * SettingsProvider for the stored model. It uses the transient value when isScreenChanged is true
 * and the sticky value otherwise.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class AcctLoginAndSignUpOptimizeV544Model(

    @SerializedName("enable")
    private val enable: Boolean = false,

    @SerializedName("loginFirst")
    private val loginFirst: Boolean = false,

    @SerializedName("showOptimizePage")
    private val showOptimizePage: Boolean = false,

    @SerializedName("showOnePage")
    private val showOnePage: Boolean = false
) {

    val isEnable: Boolean
        get() = enable

    val isLoginFirst: Boolean
        get() = loginFirst

    val isShowOnePage: Boolean
        get() = showOnePage


    companion object {

        const val KEY = "acct_login_and_signup_optimize_v544"

        fun createDefault() = AcctLoginAndSignUpOptimizeV544Model()

        @JvmStatic
        fun fetchModel(isScreenChanged: Boolean): AcctLoginAndSignUpOptimizeV544Model {
            val def = createDefault()
            return if (isScreenChanged) {
                SettingsProvider.getTransientValue(KEY, def)!!
            } else {
                SettingsProvider.getStickyValue(KEY, def)!!
            }
        }

        @JvmStatic
        fun isEnabled(isScreenChanged: Boolean): Boolean {
            return fetchModel(isScreenChanged).isEnable
        }
    }


}
