/*
 * Settings interface bound to storage key push_auth_frequency_v546; getModel returns the parsed
 * model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import bu.StorageKey

@StorageKey(storageKey = "push_auth_frequency_v546")
interface IPushAuthFrequencyV546Config : ISettings {

    fun getModel(): PushAuthFrequencyV546Model?

}
