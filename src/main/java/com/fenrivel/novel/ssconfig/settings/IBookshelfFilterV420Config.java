/*
 * Declares the accessor for the bookshelf filter model, which the annotation binds to the storage
 * key bookshelf_filter_v420.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.novel.base.settings.bookshelf.BookshelfFilterV420Model;
import app.platform.config.framework.settings.core.annotation.SettingsStorageKey;

@SettingsStorageKey(storageKey = "bookshelf_filter_v420")
public interface IBookshelfFilterV420Config extends ISettings {
    BookshelfFilterV420Model getModel();
}
