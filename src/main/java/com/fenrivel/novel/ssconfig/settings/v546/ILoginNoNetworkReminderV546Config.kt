/*
 * Declares one settings entry under its storage key; getModel returns the parsed model, or null
 * when none is available.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import settingsannotation.SettingsStorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "login_no_network_reminder_v546")
interface ILoginNoNetworkReminderV546Config : ISettings {
    fun getModel(): LoginNoNetworkReminderV546Model?

}
