/*
 * Holds the enable flag, false by default, for "enable_batch_event_flush", and reads it from two
 * separate sources. fetchConfig asks SettingsProvider.getServerABValue and passes a fresh default.
 * getConfigOrDefault parses VisibilityUtils.configJson with JsonUtils and returns the default when
 * that parse yields null.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider
import jsonutil.JsonUtils
import visibility.VisibilityUtils

data class EnableBatchEventFlushConfig(
    @SerializedName("enable")
    val enable: Boolean = false,
) {
    companion object {

        fun createDefault(): EnableBatchEventFlushConfig {
            return EnableBatchEventFlushConfig()
        }

        fun fetchConfig(): EnableBatchEventFlushConfig {
            return SettingsProvider.getServerABValue<EnableBatchEventFlushConfig>(
                "enable_batch_event_flush",
                createDefault()
            )
        }

        fun getConfigOrDefault(): EnableBatchEventFlushConfig {
            return JsonUtils.fromJson(VisibilityUtils.configJson, EnableBatchEventFlushConfig::class.java)
                ?: createDefault()
        }

    }

}
