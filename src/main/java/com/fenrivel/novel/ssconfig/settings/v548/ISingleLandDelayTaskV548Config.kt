/*
 * Declares the settings contract for "single_land_delay_task", whose getModel returns its parsed
 * model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import bu.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

/**
 * Storage Key: "single_land_delay_task"
 */
@StorageKey(storageKey = "single_land_delay_task")
interface ISingleLandDelayTaskV548Config : ISettings {

    fun getModel(): SingleLandDelayTaskV548Model?
}
