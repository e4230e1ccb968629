/*
 * Reports whether series screens use day/night appearance. IMPL is resolved once through the
 * service locator, and when nothing is registered it falls back to defaults that answer false.
 */
package com.fenrivel.novel.feature.series.api

import com.bytedance.news.common.service.manager.IService
import services.ServiceLocator

interface ISeriesAppearanceCapability : IService {
    fun enableSeriesDayNightAppearance(): Boolean = false

    companion object {
        private fun beginIMPL(): ISeriesAppearanceCapability {
            return ServiceLocator.getService(ISeriesAppearanceCapability::class.java)
                ?: object : ISeriesAppearanceCapability {}
        }

        @JvmField
        val IMPL: ISeriesAppearanceCapability = beginIMPL()
    }
}
