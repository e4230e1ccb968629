/*
 * Declares the setting stored under "search_opt_add_creation_status_v230", whose one getter
 * isOptimize returns the parsed SearchOptCreationStatueModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.core.settings.model.SearchOptCreationStatueModel;
import base.sdk.settings.core.internal.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(
    storageKey = "search_opt_add_creation_status_v230"
)
public interface ISearchOptCreationStatueConfig extends ISettings {
    SearchOptCreationStatueModel isOptimize();
}
