/*
 * Maps the JSON flag enable into a model whose default has it false; getServerModel hands that
 * default to SettingsProvider under ad_iab_v542 and casts the result.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

data class ADIABV542Model(
    @SerializedName("enable")
    val enable: Boolean = false
) {
    companion object {
        fun getDefault(): ADIABV542Model {
            return ADIABV542Model()
        }

        fun getServerModel(): ADIABV542Model {
            return SettingsProvider.getServerABValue("ad_iab_v542", getDefault()) as ADIABV542Model
        }
    }
}
