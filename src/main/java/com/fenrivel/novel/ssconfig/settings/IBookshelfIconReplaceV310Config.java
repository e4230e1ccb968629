/*
 * Declares the getter for the bookshelf icon replacement model, which the annotation ties to the
 * storage key bookshelf_icon_replace_v310.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.bookshelf.BookshelfIconReplaceV310Model;
import app.platform.config.framework.settings.core.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "bookshelf_icon_replace_v310")
public interface IBookshelfIconReplaceV310Config extends ISettings {
    BookshelfIconReplaceV310Model getModel();
}
