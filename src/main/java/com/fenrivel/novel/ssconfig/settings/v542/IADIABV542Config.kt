/*
 * Declares the settings contract stored under the ad_iab_v542 key, with one nullable model getter.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import settingsannotation.SettingsStorage

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorage(storageKey = "ad_iab_v542")
interface IADIABV542Config : ISettings {

    fun getModel(): ADIABV542Model?
}
