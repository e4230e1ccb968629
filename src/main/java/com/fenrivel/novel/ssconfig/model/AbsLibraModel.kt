/*
 * Gson fills version from the "version" key, and it stays 0 when that key is absent.
 */
package com.fenrivel.novel.ssconfig.model

import com.google.gson.annotations.SerializedName

/** The base of the settings models that are experiment (A/B) values: the version of the experiment's schema. */
open class AbsLibraModel {
    @SerializedName("version")
    val version: Int = 0
}
