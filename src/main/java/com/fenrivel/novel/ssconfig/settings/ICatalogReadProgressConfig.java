/*
 * Declares a settings interface bound by annotation to storage key catalog_read_progress_v280; its
 * one getter returns a CatalogReadProgressModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import lib.app.base.settings.model.CatalogReadProgressModel;
import lib.common.settings.core.sdk.api.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "catalog_read_progress_v280")
public interface ICatalogReadProgressConfig extends ISettings {
    CatalogReadProgressModel getConfigModel();
}
