/*
 * Declares the landscape VIP entry settings contract stored under the annotation's key; getModel
 * may return null.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import settingsannotation.SettingsStorage

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorage(storageKey = "v550_landscape_vip_entry")
interface ILandscapeVipEntryV550Config: ISettings {

    fun getModel(): LandscapeVipEntryV550Model?
}
