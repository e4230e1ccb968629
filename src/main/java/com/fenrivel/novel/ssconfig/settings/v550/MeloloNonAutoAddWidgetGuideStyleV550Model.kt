/*
 * Holds the widget guide style group, 0 by default, read from the group field; createDefault
 * returns a model with group 0 whatever the enabled argument is.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName

class MeloloNonAutoAddWidgetGuideStyleV550Model(
    @SerializedName("group") val group: Int = 0,
) {
    companion object {
        fun createDefault(enabled: Boolean): MeloloNonAutoAddWidgetGuideStyleV550Model {
            return MeloloNonAutoAddWidgetGuideStyleV550Model()
        }
    }
}
