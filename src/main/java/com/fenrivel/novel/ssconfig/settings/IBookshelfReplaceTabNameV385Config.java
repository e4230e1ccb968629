/*
 * Settings contract tied by annotation to storage key "bookshelf_replace_tab_name_v385", exposing
 * that stored configuration as a BookshelfReplaceTabNameV385Model through getModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.app.base.config.model.BookshelfReplaceTabNameV385Model;
import lib.platform.config.core.settings.data.annotation.SettingsStorageKey;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsStorageKey(storageKey = "bookshelf_replace_tab_name_v385")
public interface IBookshelfReplaceTabNameV385Config extends ISettings {
    BookshelfReplaceTabNameV385Model getModel();
}
