/*
 * Declares a settings getter for a ReaderMenuOptModel, bound by annotation to storage key
 * "reader_menu_opt_v305" and served by IReaderMenuOptConfig$$Impl.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import shared.novel.base.model.feature.ReaderMenuOptModel;
import shared.platform.settings.core.runtime.data.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "reader_menu_opt_v305")
public interface IReaderMenuOptConfig extends ISettings {
    ReaderMenuOptModel getConfig();
}
