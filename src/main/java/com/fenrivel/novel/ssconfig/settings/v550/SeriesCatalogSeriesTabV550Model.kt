/*
 * Holds the enable flag for the series tab in the catalog; createDefault returns a disabled model
 * whatever the enabled argument is.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName

class SeriesCatalogSeriesTabV550Model(
    @SerializedName("enable") val enable:Boolean = false
){
    companion object {
        fun createDefault(enabled: Boolean): SeriesCatalogSeriesTabV550Model {
            return SeriesCatalogSeriesTabV550Model(enable = false)
        }
    }
}
