/*
 * Declares the settings contract stored under "enable_batch_event_flush", with a nullable parsed
 * EnableBatchEventFlushConfig model.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import settingsannotation.SettingsStorage

@SettingsStorage(storageKey = "enable_batch_event_flush")
interface IEnableBatchEventFlushConfig : ISettings {
    val model: EnableBatchEventFlushConfig?
}
