/*
 * Declares the contract whose JSON, stored under the annotated key, getModel returns as a
 * ComicBookEndModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import vendor.app.core.config.model.ComicBookEndModel;
import vendor.platform.common.framework.settings.api.annotation.SettingsStorageKey;

@SettingsStorageKey(
        storageKey = "comic_book_end"
)
public interface IComicBookEndConfig extends ISettings {
    ComicBookEndModel getModel();
}
