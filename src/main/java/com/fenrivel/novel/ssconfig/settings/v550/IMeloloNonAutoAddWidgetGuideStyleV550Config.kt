/*
 * Declares the contract for the widget guide style setting, persisted under the annotation's
 * storage key; getModel may return null.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import settingsannotation.SettingsStorage

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorage(storageKey = "melolo_widget_guide_style_non_auto_add_v550")
interface IMeloloNonAutoAddWidgetGuideStyleV550Config: ISettings {

    fun getModel(): MeloloNonAutoAddWidgetGuideStyleV550Model?
}
