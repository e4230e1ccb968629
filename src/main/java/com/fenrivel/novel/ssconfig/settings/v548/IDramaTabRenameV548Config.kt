/*
 * Declares the settings contract stored under "drama_tab_rename_v548", whose getModel returns the
 * parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import settingsannotation.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = "drama_tab_rename_v548")
interface IDramaTabRenameV548Config : ISettings {
    fun getModel(): DramaTabRenameV548Model?
}
