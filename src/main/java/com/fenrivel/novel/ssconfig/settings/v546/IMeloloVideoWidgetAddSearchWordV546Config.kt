/*
 * Settings interface bound to storage key melolo_video_widget_add_search_word_v546; getModel
 * yields its parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import bu.StorageKey

@StorageKey(storageKey = "melolo_video_widget_add_search_word_v546")
interface IMeloloVideoWidgetAddSearchWordV546Config : ISettings {

    fun getModel(): MeloloVideoWidgetAddSearchWordV546Model?

}
