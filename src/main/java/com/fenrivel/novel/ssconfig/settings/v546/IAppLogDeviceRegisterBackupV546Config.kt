/*
 * Declares the settings contract stored under "applog_device_register_backup_v546", exposing a
 * nullable parsed AppLogDeviceRegisterBackupV546Model.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import settingsannotation.SettingsStorage

@SettingsStorage(storageKey = "applog_device_register_backup_v546")
interface IAppLogDeviceRegisterBackupV546Config : ISettings {
    val model: AppLogDeviceRegisterBackupV546Model?
}
