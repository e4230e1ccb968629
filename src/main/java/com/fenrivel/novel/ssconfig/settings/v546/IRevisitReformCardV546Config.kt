/*
 * Declares the settings contract whose nullable model is read from storage under the
 * revisit_reform_card_v546 key.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import settingsannotation.SettingsStorage

@SettingsStorage(storageKey = "revisit_reform_card_v546")
interface IRevisitReformCardV546Config : ISettings {

    fun getModel(): RevisitReformCardV546Model?


}
