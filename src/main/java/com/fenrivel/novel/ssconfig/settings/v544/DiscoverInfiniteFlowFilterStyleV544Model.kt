/*
 * Maps a JSON integer "type" into a private field that defaults to 1.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName

class DiscoverInfiniteFlowFilterStyleV544Model(

    @SerializedName("type")
    private var type: Int = 1
) {

    companion object
}
