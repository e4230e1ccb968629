/*
 * Declares the settings contract whose nullable model is read from storage under the
 * search_result_double_column_v546 key.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import settingsannotation.SettingsStorage

@SettingsStorage(storageKey = "search_result_double_column_v546")
interface ISearchResultDoubleColumnV546Config : ISettings {

    fun getModel(): SearchResultDoubleColumnV546Model?


}
