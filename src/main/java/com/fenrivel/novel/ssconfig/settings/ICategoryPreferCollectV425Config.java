/*
 * Settings contract tied by annotation to storage key "category_prefer_collect_v425", exposing
 * that stored configuration as a CategoryPreferCollectV425Model through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.app.base.config.model.CategoryPreferCollectV425Model;
import lib.platform.config.core.settings.data.annotation.SettingsStorageKey;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsStorageKey(storageKey = "category_prefer_collect_v425")
public interface ICategoryPreferCollectV425Config extends ISettings {
    CategoryPreferCollectV425Model getModel();
}
