/*
 * Declares the setting stored under reader_catalog_opt_v355. In IReaderCatalogOptV355Config$$Impl,
 * getModel returns the parsed model, or null when none parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import base.app.reader.config.model.ReaderCatalogOptV355Model;
import base.settings.sdk.core.runtime.storage.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "reader_catalog_opt_v355")
public interface IReaderCatalogOptV355Config extends ISettings {

    ReaderCatalogOptV355Model getModel();
}
