/*
 * Declares the settings contract for "melolo_single_tab_prebind_after_render_start_v548", whose
 * getModel returns the parsed model or null when unavailable.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import bu.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

/**
 * Storage Key: "melolo_single_tab_prebind_after_render_start_v548"
 */
@StorageKey(storageKey = "melolo_single_tab_prebind_after_render_start_v548")
interface ISingleTabPreBindAfterRenderStartV548Config : ISettings {

    fun getModel(): SingleTabPreBindAfterRenderStartV548Model?
}
