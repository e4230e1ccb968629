/*
 * Declares the settings interface bound to storage key "profile_library_entry_v544", whose
 * getConfig may return null.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import settingsannotation.SettingsKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsKey(storageKey = "profile_library_entry_v544")
interface IProfileLibraryEntryV544Config : ISettings {
    fun getConfig(): ProfileLibraryEntryV544Config?
}
