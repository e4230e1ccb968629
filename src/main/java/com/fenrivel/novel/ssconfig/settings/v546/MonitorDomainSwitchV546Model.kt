/*
 * Holds the Johor monitor-domain switch, on by default. getConfig reads it from SettingsProvider
 * with or without exposure, and isJohorMonitorDomainEnabled is a non-exposed shortcut to the flag.
 * hasConfig asks SettingsProvider whether the key itself has a value, separately from the
 * default-backed reads.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 支持可配置的切换域名开关（包括 Johor 等）
 */
data class MonitorDomainSwitchV546Model(
    @SerializedName("enable_johor_monitor_domain")
    private val enableJohorMonitorDomain: Boolean = true
) {
    fun getEnableJohorMonitorDomain(): Boolean {
        return enableJohorMonitorDomain
    }

    companion object {

        fun createDefault(): MonitorDomainSwitchV546Model {
            return MonitorDomainSwitchV546Model()
        }

        fun getConfig(isExpose: Boolean): MonitorDomainSwitchV546Model {
            return if (isExpose) {
                // The !! makes either read throw if SettingsProvider hands back null.
                SettingsProvider.getExposedValue(
                    "monitor_domain_switch_v546",
                    createDefault()
                )!!
            } else {
                SettingsProvider.getValueWithoutExposure(
                    "monitor_domain_switch_v546",
                    createDefault()
                )!!
            }
        }

        fun isJohorMonitorDomainEnabled(): Boolean {
            // Always goes through getConfig(false), the getValueWithoutExposure path.
            return getConfig(false).getEnableJohorMonitorDomain()
        }

        fun hasConfig():Boolean{
            return SettingsProvider.hasValue("monitor_domain_switch_v546")
        }

    }
}
