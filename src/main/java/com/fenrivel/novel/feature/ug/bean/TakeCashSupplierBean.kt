/*
 * Gson-mapped supplier entry holding an icon string, a name and a width and height that default to
 * -1.
 */
package com.fenrivel.novel.feature.ug.bean

import com.google.gson.annotations.SerializedName

class TakeCashSupplierBean {

    @SerializedName("icon")
    var icon: String? = null
        private set

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("width")
    val width = -1

    @SerializedName("height")
    val height = -1
}
