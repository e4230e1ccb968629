/*
 * Gives static access that resolves the mapping service on every call.
 */
package com.fenrivel.novel.feature.series.api

object ServiceHolder {
    @JvmStatic
    fun get(): ISeriesInteractionMappingService = ISeriesInteractionMappingService.resolve()
}
