/*
 * Settings interface bound to storage key monitor_domain_switch_v546; getModel returns its parsed
 * model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import bu.StorageKey

@StorageKey(storageKey = "monitor_domain_switch_v546")
interface IMonitorDomainSwitchV546Config : ISettings {

    fun getModel(): MonitorDomainSwitchV546Model?

}
