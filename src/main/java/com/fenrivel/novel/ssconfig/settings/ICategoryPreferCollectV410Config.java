/*
 * Settings contract tied by annotation to storage key "category_prefer_collect_v410", exposing
 * that stored configuration as a CategoryPreferCollectV410Model through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.app.base.config.model.CategoryPreferCollectV410Model;
import lib.platform.config.core.settings.data.annotation.SettingsStorageKey;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsStorageKey(storageKey = "category_prefer_collect_v410")
public interface ICategoryPreferCollectV410Config extends ISettings {
    CategoryPreferCollectV410Model getModel();
}
