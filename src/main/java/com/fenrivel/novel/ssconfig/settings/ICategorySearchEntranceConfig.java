/*
 * Declares a settings interface bound by annotation to storage key category_search_entrance_v230;
 * its one getter returns a CategorySearchEntranceModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.settings.model.CategorySearchEntranceModel;
import lib.common.settings.core.sdk.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "category_search_entrance_v230")
public interface ICategorySearchEntranceConfig extends ISettings {
    CategorySearchEntranceModel getConfig();
}
