/*
 * Declares the setting stored under reader_catalog_return_v365. In
 * IReaderCatalogReturnV365Config$$Impl, getModel yields the parsed model, or null when nothing
 * parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.reader.config.model.ReaderCatalogReturnV365Model;
import base.settings.sdk.core.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "reader_catalog_return_v365")
public interface IReaderCatalogReturnV365Config extends ISettings {

    ReaderCatalogReturnV365Model getModel();
}
