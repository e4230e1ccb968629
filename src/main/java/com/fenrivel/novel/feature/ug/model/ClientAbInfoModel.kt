/*
 * Gson-mapped holder keeping the ab_info JSON object as raw elements keyed by name.
 */
package com.fenrivel.novel.feature.ug.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class ClientAbInfoModel {

    @SerializedName("ab_info")
    private var abInfo: Map<String, JsonElement>? = null

}
