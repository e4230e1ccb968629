/*
 * Declares the settings contract whose isOptimize getter returns the SearchOptAddRoleV230Model
 * kept under the "search_opt_add_role_v230" storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.reader.settings.model.SearchOptAddRoleV230Model;
import lib.common.config.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "search_opt_add_role_v230"
)
public interface ISearchOptAddRoleConfig extends ISettings {

    SearchOptAddRoleV230Model isOptimize();
}
