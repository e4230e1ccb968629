package com.fenrivel.novel.feature.series.singlecontroller.data

import com.fenrivel.novel.rpc.model.CellViewData

/**
 * A card of the series single tab: its cell, a second cell and a text, each of which may be
 * absent.
 */
open class SingleTabBaseModel(
    val data: CellViewData? = null,
    val secondaryData: CellViewData? = null,
    val text: String? = null,
)
