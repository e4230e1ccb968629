/*
 * Reads an integer group under key revisit_reform_card_v546, defaulting to 0. isGroupOne reloads
 * through getABValue on each call and reports whether the group equals 1.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class RevisitReformCardV546Model(
    @SerializedName("group") val group: Int = 0
) {

    companion object RevisitReformCardLoader {

        private const val GROUP_1 = 1

        fun load(): RevisitReformCardV546Model {
            return SettingsProvider.getABValue(
                "revisit_reform_card_v546",
                RevisitReformCardV546Model()
            )
        }

        fun isGroupOne(): Boolean {
            return load().group == GROUP_1
        }
    }
}
