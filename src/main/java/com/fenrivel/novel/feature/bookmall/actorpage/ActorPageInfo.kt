/*
 * Holds an actor's page data as Gson reads it and gives it out through plain getters; every
 * parameter has a default, so a missing JSON field keeps its empty value.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import com.google.gson.annotations.SerializedName
import series.Drama

/** An actor as the actor page shows it: name, picture, badge (1 or 2) and series. */
class ActorPageInfo(
    @SerializedName("name") val name: String = "",
    @SerializedName("cover") val cover: String = "",
    @SerializedName("badge") val badgeType: Int = 0,
    @SerializedName("dramas") val dramas: List<Drama> = emptyList()
) {
    fun title(): String = name

    fun coverUrl(): String = cover

    fun badge(): Int = badgeType

    fun items(): List<Drama> = dramas
}
