/*
 * Holds the widget search-word flag, off by default. getConfig defaults to an exposed read and
 * switches to a non-exposed one when isExpose is false, passing a fresh default from createDefault
 * each time.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 解析widget 携带搜索word
 */
class MeloloVideoWidgetAddSearchWordV546Model(
    @SerializedName("enable")
    private val enable: Boolean = false
) {

    fun getEnable(): Boolean {
        return enable
    }

    companion object {

        fun createDefault(): MeloloVideoWidgetAddSearchWordV546Model {
            return MeloloVideoWidgetAddSearchWordV546Model()
        }

        fun getConfig(isExpose: Boolean = true): MeloloVideoWidgetAddSearchWordV546Model {
            return if (isExpose) {
                // The !! throws if SettingsProvider returns null instead of a model.
                SettingsProvider.getExposedValue("melolo_video_widget_add_search_word_v546", createDefault())!!
            } else {
                SettingsProvider.getValueWithoutExposure("melolo_video_widget_add_search_word_v546", createDefault())!!
            }
        }

    }
}
