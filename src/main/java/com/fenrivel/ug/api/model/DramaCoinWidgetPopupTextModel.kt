/*
 * Carries one popup text as a raw template plus a map of named params; either stays null when its
 * JSON key is absent.
 */
package com.fenrivel.ug.api.model

import com.google.gson.annotations.SerializedName

data class DramaCoinWidgetPopupTextModel(
    @SerializedName("template")
    val template: String? = null,
    @SerializedName("params")
    val params: Map<String, DramaCoinWidgetPopupTextParam>? = null,
) {
    override fun toString(): String {
        return "DramaCoinWidgetPopupTextModel(template=$template, params=$params)"
    }
}
