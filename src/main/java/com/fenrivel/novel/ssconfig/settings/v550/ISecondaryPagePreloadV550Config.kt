/*
 * Declares the contract for setting secondary_page_preload_v550; getModel returns the parsed model
 * or null.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import settingsannotation.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = "secondary_page_preload_v550")
interface ISecondaryPagePreloadV550Config : ISettings {
    fun getModel(): SecondaryPagePreloadV550Model?
}
