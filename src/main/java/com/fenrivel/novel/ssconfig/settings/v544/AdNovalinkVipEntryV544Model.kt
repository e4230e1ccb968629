/*
 * Maps one boolean "enable" flag, false by default, and fetchModel reads it through
 * SettingsProvider's server AB lookup with an all-false instance as the fallback.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class AdNovalinkVipEntryV544Model(

    @SerializedName("enable")
    private val enable: Boolean = false
) {

    val isEnable: Boolean
        get() = enable


    companion object {

        const val KEY = "ad_novalink_vip_entry_v544"

        fun createDefault() = AdNovalinkVipEntryV544Model()

        fun fetchModel(): AdNovalinkVipEntryV544Model {
            val def = createDefault()
            return SettingsProvider.getServerABValue(KEY, def)
        }
    }


}
