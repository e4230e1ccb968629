/*
 * Describes one named template param by a type string and its text, both null when missing from
 * the JSON.
 */
package com.fenrivel.ug.api.model

import com.google.gson.annotations.SerializedName

data class DramaCoinWidgetPopupTextParam(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("text")
    val text: String? = null,
) {
    override fun toString(): String {
        return "DramaCoinWidgetPopupTextParam(type=$type, text=$text)"
    }
}
