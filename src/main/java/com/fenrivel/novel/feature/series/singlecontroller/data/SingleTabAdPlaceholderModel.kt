/*
 * Placeholder cell model for an ad slot, adding nothing beyond SingleTabBaseModel's fields.
 */
package com.fenrivel.novel.feature.series.singlecontroller.data

import com.fenrivel.novel.rpc.model.CellViewData

class SingleTabAdPlaceholderModel(
    data: CellViewData? = null,
    secondaryData: CellViewData? = null,
    text: String? = null,
): SingleTabBaseModel(data, secondaryData, text)
