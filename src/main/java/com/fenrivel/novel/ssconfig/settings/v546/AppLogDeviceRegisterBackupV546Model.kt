/*
 * Holds the enable_backup_domain flag, false by default, for the
 * "applog_device_register_backup_v546" key. loadModel uses SettingsProvider.getRealtimeValue when
 * actual is true and getStoredValue otherwise, and each call gets a fresh default instance.
 * isBackupDomainEnabled always takes the getStoredValue path.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

data class AppLogDeviceRegisterBackupV546Model(
    @SerializedName("enable_backup_domain")
    val enableBackupDomain: Boolean = false,
) {
    companion object {
        fun createDefault(): AppLogDeviceRegisterBackupV546Model {
            return AppLogDeviceRegisterBackupV546Model()
        }


        fun loadModel(actual: Boolean): AppLogDeviceRegisterBackupV546Model {
            return if (actual) {
                SettingsProvider.getRealtimeValue("applog_device_register_backup_v546", createDefault())
            } else {
                SettingsProvider.getStoredValue("applog_device_register_backup_v546", createDefault())
            }
        }

        fun isBackupDomainEnabled(): Boolean {
            return loadModel(false).enableBackupDomain
        }
    }


}
